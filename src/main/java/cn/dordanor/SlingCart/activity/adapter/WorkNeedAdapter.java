/*
 * A ListView adapter for labour work needs in a project detail. Each row shows six fields of a
 * WorkNeedBean in item_workneed. View lookups happen once per inflated row and are kept in a
 * ViewHolder stored as the row's tag. Unlike the team adapters, it has no workday or unit-price
 * columns, and its cost column shows the bean's total.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.CompanyInviteDetailBean;

import java.util.List;

/**
 * 项目详情里招劳务的工种需求：计价大类、工种、岗位、等级、人数、费用
 */
public class WorkNeedAdapter extends BaseAdapter {
    private List<CompanyInviteDetailBean.WorkNeedBean> list;
    private Context context;

    public WorkNeedAdapter(List<CompanyInviteDetailBean.WorkNeedBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list without this check.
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
        ViewHolder holder;
        if (convertView == null) {
            // A recycled convertView skips inflation and findViewById, and its holder is read back
            // from the tag.
            convertView = View.inflate(context, R.layout.item_workneed, null);
            holder = new ViewHolder();
            holder.tv_kindname = (TextView) convertView.findViewById(R.id.tv_kindname);
            holder.tv_workcatename = (TextView) convertView.findViewById(R.id.tv_workcatename);
            holder.tv_postname = (TextView) convertView.findViewById(R.id.tv_postname);
            holder.tv_levelname = (TextView) convertView.findViewById(R.id.tv_levelname);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_cost = (TextView) convertView.findViewById(R.id.tv_cost);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CompanyInviteDetailBean.WorkNeedBean item = list.get(position);
        holder.tv_kindname.setText(item.typename);
        holder.tv_workcatename.setText(item.name);
        holder.tv_postname.setText(item.post);
        // Fixed suffixes are added. For example, level "2" shows as "2级" and count "10" shows as
        // "10人".
        holder.tv_levelname.setText(item.level + "级");
        holder.tv_number.setText(item.count + "人");
        // The cost column shows the total string as received, with no unit added.
        holder.tv_cost.setText(item.total);
        return convertView;
    }

    /**
     * Holds the six views that getView looks up. It is separate from
     * GroupWorkNeedAdapter.ViewHolder because this row uses tv_cost.
     */
    static class ViewHolder {
        TextView tv_kindname, tv_workcatename, tv_postname, tv_levelname, tv_number, tv_cost;
    }
}
