/*
 * Binds each attendance record to one row of the given layout, putting its date and address fields
 * into tv_date and tv_address. BaseQuickAdapter does the list handling and row recycling.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.GPSAttendListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 考勤记录：打卡时间和打卡地址
 */
public class GPSAttendListAdapter extends BaseQuickAdapter<GPSAttendListBean.Data, BaseViewHolder> {
    public GPSAttendListAdapter(int layoutResId, @Nullable List<GPSAttendListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GPSAttendListBean.Data item) {
        helper.setText(R.id.tv_date, item.date);
        helper.setText(R.id.tv_address, item.address);
    }
}
