/*
 * A ListView adapter for the work-type needs in a team recruitment detail. getView inflates
 * item_groupworkneed only for new rows. The nested ViewHolder keeps that row's eight TextViews in
 * the view tag and fills them through show from each WorkNeedBean. The holder is package-visible,
 * so GroupWorkNeedAdapter1 reuses the same row binding for a different bean type.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.GroupInviteDetailBean;

import java.util.List;

/**
 * 班组招聘详情里的工种需求：计价大类、工种、岗位、等级、人数、工日、单价、合计
 */
public class GroupWorkNeedAdapter extends BaseAdapter {
    private List<GroupInviteDetailBean.WorkNeedBean> list;
    private Context context;

    public GroupWorkNeedAdapter(List<GroupInviteDetailBean.WorkNeedBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. getItem and getView index the list without this check,
        // so they rely on the ListView only asking for positions below this count.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id does not stay with an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row inflates the layout and looks up its views. A recycled row reuses the
        // holder stored in its tag, which only works because every convertView passed in was
        // created by this method.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_groupworkneed, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GroupInviteDetailBean.WorkNeedBean item = list.get(position);
        holder.show(item.typename, item.name, item.post, item.level, item.count,
                item.length, item.lengthUnit, item.price, item.priceUnit, item.total);
        return convertView;
    }

    /**
     * item_groupworkneed 的一行，GroupWorkNeedAdapter1 也用它
     */
    static class ViewHolder {
        TextView tv_kindname, tv_workcatename, tv_postname, tv_levelname, tv_number, tv_workday, tv_price, tv_total;

        ViewHolder(View view) {
            tv_kindname = (TextView) view.findViewById(R.id.tv_kindname);
            tv_workcatename = (TextView) view.findViewById(R.id.tv_workcatename);
            tv_postname = (TextView) view.findViewById(R.id.tv_postname);
            tv_levelname = (TextView) view.findViewById(R.id.tv_levelname);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_workday = (TextView) view.findViewById(R.id.tv_workday);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            tv_total = (TextView) view.findViewById(R.id.tv_total);
        }

        /**
         * Each value is joined to a fixed suffix by string concatenation. For example, level "3"
         * shows as "3级" and count "5" shows as "5人".
         */
        void show(String kind, String workCate, String post, String level, String count,
                  String length, String lengthUnit, String price, String priceUnit, String total) {
            tv_kindname.setText(kind);
            tv_workcatename.setText(workCate);
            tv_postname.setText(post);
            tv_levelname.setText(level + "级");
            tv_number.setText(count + "人");
            // 例：length "20"、lengthUnit "天" 显示为 "20天"；price "200"、priceUnit "天" 显示为 "200/天"
            tv_workday.setText(length + lengthUnit);
            tv_price.setText(price + "/" + priceUnit);
            // The total is shown exactly as received, with no unit or formatting added, unlike the
            // other columns.
            tv_total.setText(total);
        }
    }
}
