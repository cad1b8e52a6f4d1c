/*
 * Binds home-page group recruitment rows: a fixed group label, title, headcount, area, publish
 * time, work time, group name and distance. Taps on the row and on the phone button are sent as
 * child clicks. Up to three work needs are turned into HTML snippets in the shared name list and
 * shown in a TagFlowLayout, and each tag is parsed with Html.fromHtml.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupInviteBean;
import cn.dordanor.SlingCart.util.DateUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MainGroupRecruitAdapter extends BaseQuickAdapter<HomeGroupInviteBean.Data,MainGroupRecruitAdapter.MovieViewHolder> {
	private  List<String> name = new ArrayList<>();
    public MainGroupRecruitAdapter(int layoutResId, @Nullable List<HomeGroupInviteBean.Data> data) {
        super(layoutResId, data);
    }

    /**
     * Created once for each inflated row view, so the flow layout is looked up only once per row.
     */
    public class MovieViewHolder extends BaseViewHolder {
        private TagFlowLayout id_flowlayout;

        public MovieViewHolder(View view) {
            super(view);
            this.id_flowlayout = view.findViewById(R.id.id_flowlayout);
        }
    }
 
    @Override
    protected void convert(MovieViewHolder helper, final HomeGroupInviteBean.Data item) {
        helper.setText(R.id.tv_group,"班组").addOnClickListener(R.id.ll_project_recruit);
	    helper.addOnClickListener(R.id.click_tel);
        helper.setText(R.id.tv_title, item.title);
	    helper.setText(R.id.tv_num, item.num);
	    helper.setText(R.id.tv_area, item.area);
	    helper.setText(R.id.tv_publishtime, DateUtil.littletime(item.timestamp));
	    helper.setText(R.id.tv_worktime, item.workTime);
	    helper.setText(R.id.tv_companyname, item.groupName);
	    // The unit is appended to the raw value, so a distance of 3.2 shows as 3.2km.
	    helper.setText(R.id.tv_distance, item.distance+"km");
//================流式布局，需要类型，名称，人数
	    if (name.size()!=0){
	    	name.clear();
	    }
	    for (int i=0;i<item.workNeed.size();i++) {
	        // Needs after the third are skipped, so a list of five needs gives three tags, and an
	        // empty list gives none.
	        if (i<3){
		        // Example: a need named A with count 5 becomes A followed by 5人 wrapped in a red
		        // font tag.
		        name.add(item.workNeed.get(i).name + " <font color='#FF0000'>" + item.workNeed.get(i).count + "人</small></font>");
		    }

	    }
	    LayoutInflater mInflater = LayoutInflater.from(mContext);
	    helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {


                TextView tv1 = (TextView) mInflater.inflate(R.layout.tv1,
                        helper.id_flowlayout, false);
                // fromHtml parses the markup, so the count appears in red instead of as literal
                // tag text.
                tv1.setText(Html.fromHtml(o));
                return tv1;
            }
        });

    }


}
