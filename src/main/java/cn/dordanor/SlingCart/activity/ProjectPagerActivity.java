/*
 * A pager for enterprise projects. initFragmentList builds four list fragments into the list
 * field, and getPagerAdapter passes that same list to an adapter that picks each tab title by
 * position. The list stays null until initFragmentList runs, so the adapter only works if it is
 * built after that call.
 */
package cn.dordanor.SlingCart.activity;

import android.support.v4.app.Fragment;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.base.BasePagerActivity;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment1;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment2;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment3;
import cn.dordanor.SlingCart.activity.fragment.companyinvite.CompanyInviteListFragment4;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的项目发布：审核中、已审核、未通过、已过期四个列表（企业）
 */
public class ProjectPagerActivity extends BasePagerActivity {

    /**
     * Filled by initFragmentList. The adapter from getPagerAdapter keeps this same reference.
     */
    private List<Fragment> list;

    @Override protected String getContent() {
        return "项目";
    }

    @Override protected int setLayoutId() {
        return R.layout.activity_recruitmentpager;
    }

    @Override
    protected void initFragmentList() {
        // The order here decides which tab shows each list: indexes 0 to 3 pair with the titles in
        // getPagetitle.
        list = new ArrayList<>();
        list.add(new CompanyInviteListFragment1());
        list.add(new CompanyInviteListFragment2());
        list.add(new CompanyInviteListFragment3());
        list.add(new CompanyInviteListFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int positoin) {
                // Any position past 2 falls through to the default, so an extra fragment added
                // above would also get the 已过期 title.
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
