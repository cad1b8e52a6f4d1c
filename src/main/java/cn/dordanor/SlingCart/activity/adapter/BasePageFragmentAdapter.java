/*
 * Shows a fragment list supplied by the caller in a ViewPager. getItem and getCount read that list
 * directly, and tab titles come from the subclass's getPagetitle.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页标题由子类按位置给出。
 */
public abstract class BasePageFragmentAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;

    public BasePageFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        // The list is kept by reference, and a null list would fail on the first getCount call.
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPagetitle(position);
    }

    protected abstract CharSequence getPagetitle(int position);
}
