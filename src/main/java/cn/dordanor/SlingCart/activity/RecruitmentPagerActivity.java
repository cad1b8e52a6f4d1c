/*
 * Shows recruitment listings in four paged tabs, each backed by its own list fragment.
 * initFragmentList fills the shared list, which getPagerAdapter then hands to the adapter along
 * with a position-to-title mapping. The list is null until initFragmentList runs, so the adapter
 * can only be built after it.
 */
package cn.dordanor.SlingCart.activity;

import android.support.v4.app.Fragment;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.base.BasePagerActivity;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment1;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment2;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment3;
import cn.dordanor.SlingCart.activity.fragment.groupInviteList.GroupInviteListFragment4;

import java.util.ArrayList;
import java.util.List;

public class RecruitmentPagerActivity extends BasePagerActivity {
    private List<Fragment> list;

    @Override
    protected void initFragmentList() {
        // A fresh list is created on each call, so calling this again replaces the fragments
        // rather than adding to them.
        list = new ArrayList<>();
        list.add(new GroupInviteListFragment1());
        list.add(new GroupInviteListFragment2());
        list.add(new GroupInviteListFragment3());
        list.add(new GroupInviteListFragment4());

    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // The adapter receives the list reference itself, in order: fragment at index 0 gets the
        // tab titled for position 0, and so on.
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this,list) {
            @Override
            protected CharSequence getPagetitle(int position) {
                // Positions 0, 1 and 2 map to under review, reviewed and rejected. Every other
                // position, including 3, falls to the default and is titled expired.
                switch (position){
                    case 0:return "审核中";
                    case 1:return "已审核";
                    case 2:return "未通过";
                    default: return "已过期";
                }
            }

        };
    }

    @Override
    protected String getContent() {
        // Returns the recruitment label, passed to the base class.
        return "招聘";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_recruitmentpager;
    }
}
