/*
 * Shows a help list in which each row binds only a two-digit sequence number; the item string
 * itself is not bound.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MineHelpAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public MineHelpAdapter(@LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The position is zero-based, so 1 is added and single digits are zero-padded: position 0
        // shows 01, position 8 shows 09, position 9 shows 10, and 99 shows 100.
        int adapterPosition = helper.getAdapterPosition() + 1;
        if (adapterPosition <10) {
            helper.setText(R.id.tv_number, "0" + adapterPosition);
        } else {
            helper.setText(R.id.tv_number, "" + adapterPosition);
        }

    }
}
