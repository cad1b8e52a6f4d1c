/*
 * Binds project rows for GPS clock-in: title, number and date are shown as text, and the record
 * and clock buttons are registered as child clicks.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.ProjectListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GPSClockListAdapter extends BaseQuickAdapter<ProjectListBean.Data,BaseViewHolder> {
    public GPSClockListAdapter(int layoutResId, @Nullable List<ProjectListBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectListBean.Data item) {
	    helper.addOnClickListener(R.id.click_record);//记录
	    helper.addOnClickListener(R.id.click_clock);//打卡
	    helper.setText(R.id.tv_title, item.title);
	    helper.setText(R.id.tv_num, item.num);
	    helper.setText(R.id.tv_date, item.date);
    	// Only the exact string 0 sets the label to 删除, and any other value sets it to 打卡; only
    	// the label changes, while the registered click ids stay the same. A null isCan throws.
    	if(item.isCan.equals("0")){//可否删除
		    helper.setText(R.id.tv_clock, "删除");
	    }else {
	    	helper.setText(R.id.tv_clock, "打卡");
	    }


    }


}
