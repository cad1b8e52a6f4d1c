/*
 * Binds balance record rows: the title and date are shown as given, and the amount is shown as an
 * expense or as income depending on isIncome, with a matching sign, color and icon.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.MyBalanceRecordBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AccountRecordAdapter extends BaseQuickAdapter<MyBalanceRecordBean.Data,BaseViewHolder> {
   
    public AccountRecordAdapter(int layoutResId, @Nullable List<MyBalanceRecordBean.Data> data) {
        super(layoutResId, data);
    }

    
 
    @Override
    protected void convert(BaseViewHolder helper, final MyBalanceRecordBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_date, item.date);
        ImageView iv_picture=helper.getView(R.id.iv_picture);
        // Only the exact string 0 means expense: a count of 12 shows as -12 in the normal text
        // color with the reduce icon. Any other value shows +12 in red with the add icon. A null
        // isIncome throws here.
        if (item.isIncome.equals("0")){
            helper.setText(R.id.tv_money, "-"+ item.count).setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.text));
	        iv_picture.setImageResource(R.drawable.billreduce);
        }else {
	        helper.setText(R.id.tv_money, "+"+ item.count).setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.red));
	        iv_picture.setImageResource(R.drawable.billadd);

        }


    }


}
