/*
 * Shows bank cards with a selectable check view: each row shows item.BCUser, the card name with
 * its number in parentheses, and a selected or unselected background taken from item.isCheck. The
 * check view and the row's click_bank view both report taps to the adapter's item-child click
 * listener.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyBankCardListAdapter1 extends BaseQuickAdapter<MyBankCardListBean.Data, BaseViewHolder> {


    public MyBankCardListAdapter1(@LayoutRes int layoutResId, @Nullable List<MyBankCardListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyBankCardListBean.Data item) {

        helper.setText(R.id. tv_title, item.BCUser);
        helper.setText(R.id. tv_cardnum, item.BCName + "(" + item.BCNumber + ")");

        helper.addOnClickListener(R.id.cb_check);
        helper.addOnClickListener(R.id.click_bank);


        // Both branches set a background, so a recycled row never keeps the previous card's
        // selection look; changing isCheck shows only after the row is bound again.
        if (item.isCheck){
            helper.setBackgroundRes(R.id.cb_check,R.drawable.round_sel);
        }else {
            helper.setBackgroundRes(R.id.cb_check,R.drawable.round_nosel);
        }

    }
}
