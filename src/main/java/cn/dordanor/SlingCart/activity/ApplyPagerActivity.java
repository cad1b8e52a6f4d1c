/*
 * Pager screen whose fragments and tab titles come from the two overrides, while BasePagerActivity
 * supplies the layout and title handling. getPagerAdapter passes the list that initFragmentList
 * builds, so initFragmentList has to run first or the adapter receives null.
 */
package cn.dordanor.SlingCart.activity;

import android.support.v4.app.Fragment;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.base.BasePagerActivity;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment1;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment2;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment3;
import cn.dordanor.SlingCart.activity.fragment.labourseek.LabourSeekListFragment4;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的求职发布：审核中、已审核、未通过、已过期四个列表（劳务）
 */
public class ApplyPagerActivity extends BasePagerActivity {

    /**
     * Fragment order fixes tab order: index 0 to 3 here line up with the titles returned by
     * getPagetitle.
     */
    private List<Fragment> list;

    @Override protected String getContent() {
        return "求职";
    }

    @Override protected int setLayoutId() {
        return R.layout.activity_recruitmentpager;
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new LabourSeekListFragment1());
        list.add(new LabourSeekListFragment2());
        list.add(new LabourSeekListFragment3());
        list.add(new LabourSeekListFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        return new BasePageFragmentAdapter(getSupportFragmentManager(), this, list) {
            @Override
            protected CharSequence getPagetitle(int positoin) {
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
