/*
 * Shows the order lists as four tabbed pages. initFragmentList builds one fragment per tab in a
 * fixed order. getPagerAdapter wraps that list in an adapter whose titles follow the same
 * positions, so the list must be filled before the adapter is requested.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.support.v4.app.Fragment;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BasePageFragmentAdapter;
import cn.dordanor.SlingCart.activity.base.BasePagerFragment;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment1;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment2;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment3;
import cn.dordanor.SlingCart.activity.fragment.order.OrderFragment4;

import java.util.ArrayList;
import java.util.List;

public class MainFragment3 extends BasePagerFragment {

    private List<Fragment> list;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_main3;
    }

    @Override
    protected void initFragmentList() {
        list = new ArrayList<>();
        list.add(new OrderFragment1());
        list.add(new OrderFragment2());
        list.add(new OrderFragment3());
        list.add(new OrderFragment4());
    }

    @Override
    protected BasePageFragmentAdapter getPagerAdapter() {
        // The child fragment manager is used because these pages live inside this fragment.
        return new BasePageFragmentAdapter(getChildFragmentManager(), getContext(), list) {
            @Override
            protected CharSequence getPagetitle(int pos) {
                // Positions 0 to 2 get their own titles. Position 3 and any higher one fall to the
                // default, which matches the fourth order fragment.
                switch (pos) {
                    case 0 :
                        return "全部";
                    case 1 :
                        return "待接单";
                    case 2 :
                        return "待完成";
                    default:
                        return "待完结";
                }
            }
        };
    }
}
