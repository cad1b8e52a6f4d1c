/*
 * Shows GroupSeekWorkListBean.Data items by title and num, with a round check marker whose
 * background follows each item's isCheck flag. Taps on click_project are reported to the adapter's
 * child-click listener.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class UsableGroupInviteListAdapter extends BaseQuickAdapter<GroupSeekWorkListBean.Data, BaseViewHolder> {

    public UsableGroupInviteListAdapter(int layoutResId, @Nullable List<GroupSeekWorkListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSeekWorkListBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_num, item.num);
        helper.addOnClickListener(R.id.click_project);
        // Both branches set the background, so a recycled row never keeps the previous item's
        // marker. A changed isCheck shows only after the row is rebound, for example through
        // notifyItemChanged.
        if (item.isCheck == true) {
            helper.setBackgroundRes(R.id.cb_check, R.drawable.round_sel);
        } else {
            helper.setBackgroundRes(R.id.cb_check, R.drawable.round_nosel);
        }

    }
}
