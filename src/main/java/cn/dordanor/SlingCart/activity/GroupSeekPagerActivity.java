/*
 * Sets up a pager screen of four job-seek list fragments, one per review status, with the tab
 * titles supplied by an adapter subclass. The base class calls initFragmentList and
 * getPagerAdapter; the title switch relies on the fragments being added in the order the titles
 * are listed.
 */
package cn.dordanor.SlingCart.activity;

import android.support.v4.app.Fragment;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.base.BasePagerActivity;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment1;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment2;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment3;
import cn.dordanor.SlingCart.activity.fragment.groupseek.GroupSeekListFragment4;

import java.util.ArrayList;
import java.util.List;

public class GroupSeekPagerActivity extends BasePagerActivity {

    private List<Fragment> list;

    @Override protected String getContent() {
        return "找活";
    }

    @Override protected int setLayoutId() {
        return R.layout.activity_recruitmentpager;
    }

    @Override
    protected void initFragmentList() {
        // The list order decides the tab order: the fragment at index n gets the title for
        // position n below.
        list = new ArrayList<>();
        list.add(new GroupSeekListFragment1());
        list.add(new GroupSeekListFragment2());
        list.add(new GroupSeekListFragment3());
        list.add(new GroupSeekListFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int positoin) {
                // Positions 0 to 2 have their own titles, and any other position, here only 3,
                // gets the last title.
                switch (positoin) {
                    case 0: return "审核中";
                    case 1: return "已审核";
                    case 2: return "未通过";
                    default: return "已过期";
                }
            }
        };
    }
}
