/*
 * Lists GroupSeekWorkListBean.Data items by title and num. Taps on the row container
 * ll_teamproject and on ll_clock are reported as two separate child clicks.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TeamProjectSelectAdapter extends BaseQuickAdapter<GroupSeekWorkListBean.Data, BaseViewHolder> {

    public TeamProjectSelectAdapter(int layoutResId, @Nullable List<GroupSeekWorkListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupSeekWorkListBean.Data item) {
        // addOnClickListener returns the holder, so the two registrations chain; the host tells
        // them apart by view id.
        helper.addOnClickListener(R.id.ll_teamproject).addOnClickListener(R.id.ll_clock);
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_num, item.num);
    }

}
