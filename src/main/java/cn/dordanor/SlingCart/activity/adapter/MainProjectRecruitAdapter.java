/*
 * Fills each row of a company recruitment list with fixed group text, title, head count, area,
 * time, working hours, company name and distance. The first three work needs become HTML strings
 * that the tag flow renders with the count in red. The unit appended to each count depends on the
 * global SysConstant.user_type.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.HomeCompanyInviteBean;
import cn.dordanor.SlingCart.util.DateUtil;
import cn.dordanor.SlingCart.util.SysConstant;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MainProjectRecruitAdapter extends BaseQuickAdapter<HomeCompanyInviteBean.Data, MainProjectRecruitAdapter.MovieViewHolder> {

    /**
     * Holds the HTML tag strings for the row being bound; shared across rows and rebuilt on each
     * convert() call.
     */
    private List<String> name = new ArrayList<>();
    private List<String> level = new ArrayList<>();

    public MainProjectRecruitAdapter(@LayoutRes int layoutResId, @Nullable List<HomeCompanyInviteBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MovieViewHolder helper, HomeCompanyInviteBean.Data item) {


        // The group label is the same fixed text for every row, whatever the item holds.
        helper.setText(R.id.tv_group, "企业");
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_num, item.num);
        helper.setText(R.id.tv_area, item.area);
        helper.setText(R.id.tv_publishtime, DateUtil.littletime(item.timestamp));
        helper.setText(R.id.tv_worktime, item.workTime);
        helper.setText(R.id.tv_companyname, item.companyName);
        helper.setText(R.id.tv_distance, item.distance + "km");


        helper.addOnClickListener(R.id.ll_project_recruit);
        helper.addOnClickListener(R.id.click_tel);



        // Clearing before the loop keeps tags from the previous row out of this one.
        if(name.size() != 0){
            name.clear();
            level.clear();
        }

        for (int i = 0; i < item.workNeed.size(); i++) {


            // At most three needs are shown; a project listing six needs shows the first three.
            if (i < 3) {

                // When user_type is 2 the count is followed by ㎡, otherwise by 人. For example, a
                // need with count 30 becomes its name, a space, then 30㎡ or 30人 inside a red font
                // element.
                if (SysConstant.user_type == 2) {
                    name.add(item.workNeed.get(i).name + " <font color='#FF0000'>" + item.workNeed.get(i).count + "㎡</small></font>");
                } else {
                    name.add(item.workNeed.get(i).name + " <font color='#FF0000'>" + item.workNeed.get(i).count + "人</small></font>");
                }


            }

        }


        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv1, helper.id_flowlayout, false);
                // Html.fromHtml turns the font element into styled text, so the count shows in
                // red.
                tv.setText(Html.fromHtml(str));
                return tv;
            }
        });
    }


    public class MovieViewHolder extends BaseViewHolder {
        private TagFlowLayout id_flowlayout;

        public MovieViewHolder(View view) {
            super(view);

            id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        }
    }


}
