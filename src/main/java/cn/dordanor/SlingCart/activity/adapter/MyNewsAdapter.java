/*
 * Binds each message item's content and date strings straight into the row's two text views, with
 * no formatting or click handling.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.MyNewsBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MyNewsAdapter extends BaseQuickAdapter<MyNewsBean.Data, BaseViewHolder> {


    public MyNewsAdapter(@LayoutRes int layoutResId, @Nullable List<MyNewsBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyNewsBean.Data item) {

        helper.setText(R.id.tv_contet, item.content);
        helper.setText(R.id.tv_datetime, item.date);

    }
}
