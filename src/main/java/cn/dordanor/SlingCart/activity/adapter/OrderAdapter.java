/*
 * Supplies string items to a row layout whose binding step is empty, so each row shows its layout
 * as inflated.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public OrderAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    /**
     * No view is set from item, so the string's value never affects what the row displays.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
