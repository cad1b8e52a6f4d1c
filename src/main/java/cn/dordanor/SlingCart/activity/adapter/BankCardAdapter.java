/*
 * Binds bank card rows: the holder field is the title, and the card name is followed by its number
 * in parentheses, so name X with number 1234 gives X(1234). The edit button is registered as a
 * child click.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<MyBankCardListBean.Data,BaseViewHolder> {
   
    public BankCardAdapter(int layoutResId, @Nullable List<MyBankCardListBean.Data> data) {
        super(layoutResId, data);
    }

    
 
    @Override
    protected void convert(BaseViewHolder helper, final MyBankCardListBean.Data item) {
        helper.setText(R.id.tv_title, item.BCUser);
        helper.setText(R.id.tv_cardnum, item.BCName+"("+item.BCNumber+")");
        helper.addOnClickListener(R.id.click_editor);
    }


}
