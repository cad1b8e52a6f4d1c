/*
 * Binds each WorkNeedBean to a row showing its category, trade, post, level, headcount and cost.
 * Taps on the edit and delete views are reported to the adapter's child-click listener.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.WorkNeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectReleaseWorkNeedAdapter extends BaseQuickAdapter<WorkNeedBean,BaseViewHolder>{
            public ProjectReleaseWorkNeedAdapter(int layoutResId, @Nullable List<WorkNeedBean> data){
             super(layoutResId,data);
                        }
@Override
protected void convert(BaseViewHolder helper, WorkNeedBean item){
        helper.setText(R.id.tv_kindname,item.Kindidname);
        helper.setText(R.id.tv_workcatename,item.WorkCatename);
        helper.setText(R.id.tv_postname,item.Postname);
        helper.setText(R.id.tv_levelname,item.Levelname);
        helper.setText(R.id.tv_number,item.number);
        // Unlike the team-need rows, this row shows a single cost figure, with no length, unit
        // price or total.
        helper.setText(R.id.tv_cost,item.cost);
        helper.addOnClickListener(R.id.tv_editor);
        helper.addOnClickListener(R.id.tv_delete);
}
        }
