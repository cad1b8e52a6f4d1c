/*
 * Shows the same rows as GroupWorkNeedAdapter, but from the project detail's WorkNeedBean list. It
 * inflates item_groupworkneed and binds through GroupWorkNeedAdapter.ViewHolder, so a layout or
 * formatting change there affects both lists.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInviteDetailBean;

import java.util.List;

/**
 * 项目详情里招班组的工种需求：计价大类、工种、岗位、等级、人数、工日、单价、合计
 */
public class GroupWorkNeedAdapter1 extends BaseAdapter {
    private List<CompanyInviteDetailBean.WorkNeedBean> list;
    private Context context;

    public GroupWorkNeedAdapter1(List<CompanyInviteDetailBean.WorkNeedBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, but getItem and getView still index it directly.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder class comes from GroupWorkNeedAdapter. Casting the tag works because recycled
        // rows are only created by this same method.
        GroupWorkNeedAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_groupworkneed, null);
            holder = new GroupWorkNeedAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupWorkNeedAdapter.ViewHolder) convertView.getTag();
        }
        CompanyInviteDetailBean.WorkNeedBean item = list.get(position);
        holder.show(item.typename, item.name, item.post, item.level, item.count,
                item.length, item.lengthUnit, item.price, item.priceUnit, item.total);
        return convertView;
    }
}
