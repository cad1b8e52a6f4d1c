/*
 * Shows bank cards in a list, with item.BCUser as the title and name plus number as the second
 * line; taps on each row's check view go to the adapter's item-child click listener.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyBankCardListAdapter extends BaseQuickAdapter<MyBankCardListBean.Data, BaseViewHolder> {


    public MyBankCardListAdapter(@LayoutRes int layoutResId, @Nullable List<MyBankCardListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardListBean.Data item) {

        helper.setText(R.id. tv_title, item.BCUser);
        // Number goes in parentheses after the name, e.g. BCName Bank and BCNumber 1234 display as
        // Bank(1234).
        helper.setText(R.id. tv_cardnum, item.BCName + "(" + item.BCNumber + ")");

        helper.addOnClickListener(R.id.cb_check);

    }
}
