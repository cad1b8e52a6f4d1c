/*
 * Fills one row per GroupWorkNeedBean with its pricing category, trade, post, level, headcount,
 * workday length and unit, unit price, price unit and total. Taps on the edit and delete views are
 * reported to the adapter's child-click listener, which learns the row from the position it
 * receives.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.GroupWorkNeedBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ProjectReleaseTeamWorkNeedAdapter extends BaseQuickAdapter<GroupWorkNeedBean,BaseViewHolder>{
            public ProjectReleaseTeamWorkNeedAdapter(int layoutResId, @Nullable List<GroupWorkNeedBean> data){
             super(layoutResId,data);
                        }
@Override
protected void convert(BaseViewHolder helper, GroupWorkNeedBean item){
        helper.setText(R.id.tv_kindname,item.Kindidname);//计价大类
        helper.setText(R.id.tv_workcatename,item.WorkCatename);//工种
        helper.setText(R.id.tv_postname,item.Postname);//岗位
        helper.setText(R.id.tv_levelname,item.Levelname);//等级
        helper.setText(R.id.tv_number,item.number);//人数
        helper.setText(R.id.tv_workday,item.length);//工日
        helper.setText(R.id.tv_workdayunit,item.lengthUnit);
        helper.setText(R.id.tv_price,item.price);//单价
        // The price unit is prefixed with "/" so it reads as a rate after the price; for example,
        // a priceUnit of "天" shows as "/天".
        helper.setText(R.id.tv_priceunit,"/" +item.priceUnit);
        helper.setText(R.id.tv_total,item.total);//合计
        helper.addOnClickListener(R.id.tv_editor);
        helper.addOnClickListener(R.id.tv_delete);
}
        }
