/*
 * Binds String items to rows of the given layout, but convert writes nothing, so the strings
 * themselves are never displayed.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TestAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
            public TestAdapter(int layoutResId, @Nullable List<String> data){
             super(layoutResId,data);
                        }
@Override
protected void convert(BaseViewHolder helper, String item){
        }
        }
