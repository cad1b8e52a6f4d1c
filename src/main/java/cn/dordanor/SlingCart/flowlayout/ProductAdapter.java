/*
 * A RecyclerView adapter: each row is a section heading above a TagFlowLayout of that section's
 * work types. The selected state is stored on the work-type objects in the shared data list, so it
 * survives rebinding and decides each tag's colours. A tap flips that flag and reports it. Nothing
 * here redraws the tag, so its colour only changes when the row is bound again.
 */
package cn.dordanor.SlingCart.flowlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.TwoRankWorkCateListBean;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 二级工种列表：每行一个大类（section），下面是它的工种标签。
 * 点击标签先切换该工种的选中状态，再把位置、名称、id 和新状态交给 OnItemClickListener。
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private Context context;
    private List<TwoRankWorkCateListBean.Data> data;
    private OnItemClickListener itemClickListener;

    public ProductAdapter(Context context, List<TwoRankWorkCateListBean.Data> data) {
        this.context = context;
        this.data = data;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_product, null);
        // Inflating with a null parent drops the root's layout params, so full width and
        // wrap-content height are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TwoRankWorkCateListBean.Data section = data.get(position);
        holder.tv_section.setText(section.section);
        // A new TagAdapter is made on every bind, so the tags are rebuilt from the current select
        // flags each time the row is shown.
        holder.flowlayout.setAdapter(new TagAdapter(section.workCate) {
            @Override
            public View getView(FlowLayout parent, final int i, Object o) {
                TextView tv = new TextView(context);
                // 8dp horizontal and 4dp vertical padding, converted by screen density. For
                // example, density 2.0 gives 16px and 8px.
                int padding = (int) (context.getResources().getDisplayMetrics().density * 8);
                tv.setPadding(padding, padding / 2, padding, padding / 2);
                tv.setText(section.workCate.get(i).name);
                if (section.workCate.get(i).select) {
                    tv.setBackgroundColor(Color.parseColor("#FF8C00"));
                    tv.setTextColor(Color.WHITE);
                } else {
                    tv.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    tv.setTextColor(Color.parseColor("#333333"));
                }
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped on the shared model object before the callback, so
                        // the listener sees the new state both in isSelect and in the data.
                        boolean isSelect = !section.workCate.get(i).select;
                        section.workCate.get(i).setSelect(isSelect);
                        // position is the section row, not the tag index. setItemClickListener
                        // must be called before any tag can be tapped, because the listener is
                        // used without a null check.
                        itemClickListener.onItemClick(position, section.workCate.get(i).name, section.workCate.get(i).id, isSelect);
                    }
                });
                return tv;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null data list shows no rows.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_section;
        TagFlowLayout flowlayout;

        ViewHolder(View itemView) {
            super(itemView);
            tv_section = (TextView) itemView.findViewById(R.id.tv_section);
            flowlayout = (TagFlowLayout) itemView.findViewById(R.id.id_flowlayout);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the section row position, the work type's name and id, and its new selected
         * state.
         */
        void onItemClick(int position, String name, String id, boolean isSelect);
    }
}
