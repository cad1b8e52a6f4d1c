/*
 * Fills each row of a worker search list with name, time, native place, years of experience and
 * distance, plus category and work-content tags and two images. Before building the category tags,
 * each convert() call rebuilds the adapter-wide name and level lists from the worker's first two
 * categories. The tag adapter reads level at the same position as name, so both lists are filled
 * and cleared together.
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
import cn.dordanor.SlingCart.myretrofit.bean.HomeLabourSeekBean;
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

public class MainPeopleSearchAdapter extends BaseQuickAdapter<HomeLabourSeekBean.Data, MainPeopleSearchAdapter.MovieViewHolder> {

    /**
     * Shared by all rows and rebuilt on each bind; holds at most two category names.
     */
    private List<String> name = new ArrayList<>();
    /**
     * Parallel to name; entry i selects the level icon shown beside tag i.
     */
    private List<String> level = new ArrayList<>();

    public MainPeopleSearchAdapter(@LayoutRes int layoutResId, @Nullable List<HomeLabourSeekBean.Data> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final MovieViewHolder helper, HomeLabourSeekBean.Data item) {

        helper.setText(R.id.tv_username, item.userName);
        helper.setText(R.id.tv_publishtime, DateUtil.littletime(item.timestamp));
        helper.setText(R.id.tv_area, item.userNativePalce);
        // Years of experience get the 年 suffix, e.g. 4 becomes 4年; distance below gets km.
        helper.setText(R.id.tv_workage, item.experienceYear + "年");
        helper.setText(R.id.tv_distance, item.distance + "km");


        // These ids are sent to the adapter's item-child click listener: the whole worker block
        // and the phone button.
        helper.addOnClickListener(R.id.ll_labor);
        helper.addOnClickListener(R.id.click_tel);


        if(name.size() != 0){
            name.clear();
            level.clear();
        }

        // Only indices 0 and 1 pass the check, so a worker with four categories shows two tags.
        for (int i = 0; i < item.userWorkCate.size(); i++) {


            if (i < 2) {

                name.add(item.userWorkCate.get(i).name);

                level.add(item.userWorkCate.get(i).level);

            }

        }

        Glide.with(mContext).load(item.userHeader)
                .asBitmap()//强制Glide返回一个Bitmap对象
                .into((ImageView)helper.getView(R.id.iv_userheader));

        Glide.with(mContext).load(LocalImageLoadUtil.LoadSex(mContext,item.userGender))
                .asBitmap()
                .dontAnimate().into((ImageView) helper.getView(R.id.iv_usersex));


        final LayoutInflater mInflater = LayoutInflater.from(mContext);
        helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {

            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv, helper.id_flowlayout, false);
                tv.setText(str);

                // The icon is chosen from level at the tag's own position, which relies on level
                // being filled in the same loop and order as name.
                Drawable nav_up = LocalImageLoadUtil.LoadSmallLevel(mContext, level.get(position));
                // Bounds must be set before setCompoundDrawables, or the icon is not drawn; it
                // sits to the right of the text.
                nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
                tv.setCompoundDrawables(null, null, nav_up, null);

                return tv;
            }
        });

        final LayoutInflater mInflater1 = LayoutInflater.from(mContext);
        // Work-content strings are shown as plain tags with no limit on how many.
        helper.id_flowlayout1.setAdapter(new TagAdapter<String>(item.userWorkContent) {
            @Override
            public View getView(FlowLayout parent, int position, String str) {
                TextView tv = (TextView) mInflater1.inflate(R.layout.tv3, helper.id_flowlayout1, false);
                tv.setText(str);
                return tv;
            }
        });

    }


    /**
     * Caches the two tag flow layouts of a row so convert() reuses them on every bind.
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
