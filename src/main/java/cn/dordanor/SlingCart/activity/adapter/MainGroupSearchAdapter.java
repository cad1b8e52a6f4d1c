/*
 * Fills each row of a team search list with text fields, two tag flows and two images, and
 * registers three child views for tap handling. Each convert() call first refills the adapter-wide
 * name and level lists from the team's first three work categories. It then hands name to a tag
 * adapter whose views look up their icon in level by the same position, so the two lists must stay
 * the same length and in step.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.HomeGroupSeekBean;
import cn.dordanor.SlingCart.util.DateUtil;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MainGroupSearchAdapter extends BaseQuickAdapter<HomeGroupSeekBean.Data, MainGroupSearchAdapter.MovieViewHolder> {

    /**
     * Category names for the row being bound; the list belongs to the adapter, not the row, and is
     * rebuilt on every convert() call.
     */
    private List<String> name = new ArrayList<>();
    /**
     * Parallel to name: entry i is the level of category i and chooses the icon drawn beside that
     * tag.
     */
    private List<String> level = new ArrayList<>();

    public MainGroupSearchAdapter(@LayoutRes int layoutResId, @Nullable List<HomeGroupSeekBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MovieViewHolder helper, HomeGroupSeekBean.Data item) {

        // Registering these ids lets the adapter's item-child click listener receive taps on the
        // team block, the labor item and the phone button.
        helper.addOnClickListener(R.id.ll_team);
        helper.addOnClickListener(R.id.item_labor);
        helper.addOnClickListener(R.id.click_tel);


        helper.setText(R.id.tv_publishtime, DateUtil.littletime(item.timestamp));
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_area, item.area);
        helper.setText(R.id.tv_certification, item.auth);
        helper.setText(R.id.tv_username, item.userName);
        helper.setText(R.id.tv_distance, item.distance + "km");


        // Both lists are cleared together so their lengths never drift apart, which would misalign
        // the icons.
        if(name.size() != 0){
            name.clear();
            level.clear();
        }
        // Only indices 0 to 2 are copied, so a team with five categories shows three tags and a
        // team with none shows an empty flow.
        for (int i = 0; i < item.userWorkCate.size(); i++) {
            if (i < 3) {
                name.add(item.userWorkCate.get(i).name);

                level.add(item.userWorkCate.get(i).level);
            }
        }
        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, helper.id_flowlayout, false);
                tv.setText(str);

                Drawable nav_up = LocalImageLoadUtil.LoadSmallLevel(mContext, level.get(position));
                // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's
                // minimum size is applied first; the icon sits right of the text.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(null, null, nav_up, null);

                return tv;
            }
        });

        final LayoutInflater mInflater1 = LayoutInflater.from(mContext);
        // Every work-content string becomes a tag; unlike the categories, this list has no limit.
        helper.id_flowlayout1.setAdapter(new TagAdapter<String>(item.userWorkContent) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater1.inflate(R.layout.tv3, helper.id_flowlayout1, false);
                tv.setText(str);
                return tv;
            }
        });


        Glide.with(mContext).load(item.userHeader)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .into((ImageView) helper.getView(R.id.iv_userheader));
        Glide.with(mContext).load(LocalImageLoadUtil.LoadSex(mContext, item.userGender))
                .asBitmap()
                .dontAnimate().into((ImageView) helper.getView(R.id.iv_usersex));


    }


    /**
     * Finds the two tag flow layouts once per row view so each bind can set their adapters without
     * searching the view tree again.
     */
    public class MovieViewHolder extends BaseViewHolder {
        private TagFlowLayout id_flowlayout;
        private TagFlowLayout id_flowlayout1;


        public MovieViewHolder(View view) {
            super(view);

            id_flowlayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
            id_flowlayout1 = (TagFlowLayout) view.findViewById(R.id.id_flowlayout1);

        }
    }


}
