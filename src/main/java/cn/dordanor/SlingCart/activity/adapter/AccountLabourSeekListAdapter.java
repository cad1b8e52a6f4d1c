/*
 * Binds a worker-seeking entry to a row. Name, native place, years of experience and tips are set
 * as text, action buttons are shown by the same state table as the invite adapters, and two
 * TagFlowLayouts are filled. The first shows work categories, each with a level icon, and the
 * second shows work content strings. The name and level lists are adapter fields shared by every
 * bind; each convert clears them and refills them from the current item before giving name to a
 * new TagAdapter.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.util.LocalImageLoadUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class AccountLabourSeekListAdapter extends BaseQuickAdapter<AccountLabourSeekListBean.Data,AccountLabourSeekListAdapter.MovieViewHolder> {
   
    private  List<String> name = new ArrayList<>();
    private  List<String> level = new ArrayList<>();
    	private String state;
    public AccountLabourSeekListAdapter(int layoutResId, @Nullable List<AccountLabourSeekListBean.Data> data,String state) {
        super(layoutResId, data);
        this.state=state;
    }

    
    /**
     * A holder is created once for each inflated row view, so the two flow layout lookups run once
     * per row and not on every bind.
     */
    public class MovieViewHolder extends BaseViewHolder {
	    private TagFlowLayout id_flowlayout;
	    private TagFlowLayout id_flowlayout1;

        public MovieViewHolder(View view) {
            super(view);
	        this.id_flowlayout = view.findViewById(R.id.id_flowlayout);
	        this.id_flowlayout1 = view.findViewById(R.id.id_flowlayout1);
        }

       
    }
 
    @Override
    protected void convert(MovieViewHolder helper, final AccountLabourSeekListBean.Data item) {
        helper.setText(R.id.tv_username, item.userName);
        helper.setText(R.id.tv_usernativepalce, item.userNativePalce);
        // The year suffix is appended to experienceYear, so 5 is shown as 5年.
        helper.setText(R.id.tv_experienceyear, item.experienceYear+"年");
	    helper.setText(R.id.tv_tips, item.tips);
	    helper.addOnClickListener(R.id.click_modify);
	    helper.addOnClickListener(R.id.click_delete);
	    helper.addOnClickListener(R.id.click_resend);//重发
	    helper.addOnClickListener(R.id.item_people);
	    // State 0 hides every action, 1 shows delete, 2 shows modify and delete, and 3 shows
	    // resend and delete; other values keep the layout's defaults.
	    if(state.equals("0")){
		    helper.setVisible(R.id.click_modify,false);//修改
		    helper.setVisible(R.id.click_delete,false);//删除
		    helper.setVisible(R.id.click_resend,false);//重发
	    }else if(state.equals("1")){
		    helper.setVisible(R.id.click_modify,false);//修改
		    helper.setVisible(R.id.click_resend,false);//重发
		    helper.setVisible(R.id.click_delete,true);//删除
	    }else if(state.equals("2")){
	    	helper.setVisible(R.id.click_resend,false);//重发
			helper.setVisible(R.id.click_modify,true);//修改
		    helper.setVisible(R.id.click_delete,true);//删除
	    }else if(state.equals("3")){
		    helper.setVisible(R.id.click_modify,false);//修改
		    helper.setVisible(R.id.click_resend,true);//重发
		    helper.setVisible(R.id.click_delete,true);//删除
	    }
	    // Both lists are cleared together, so they always have the same length and index i in name
	    // and level refers to the same category.
	    if(name.size()!=0){
	        name.clear();
		    level.clear();
	    }
	    // userWorkCate must not be null; an empty list produces an empty category layout.
	    for (int i=0;i<item.userWorkCate.size();i++){
	        name.add(item.userWorkCate.get(i).name);
		    level.add(item.userWorkCate.get(i).level);
	    }
	    LayoutInflater mInflater = LayoutInflater.from(mContext);
	    helper.id_flowlayout.setAdapter(new TagAdapter<String>(name) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        helper.id_flowlayout, false);
                tv.setText(o);
                // position indexes both lists, so level.get(position) is the level that belongs to
                // the tag text o.
                Drawable rightDrawable = LocalImageLoadUtil.LoadSmallLevel(mContext,level.get(position));
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
                // to its minimum width and height before being placed to the right of the text.
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv.setCompoundDrawables(null, null, rightDrawable, null);
                return tv;
            }
        });
	    LayoutInflater mInflaterContent = LayoutInflater.from(mContext);
	    // Work content strings come straight from item.userWorkContent, and each one becomes a
	    // plain tv3 tag with no icon.
	    helper.id_flowlayout1.setAdapter(new TagAdapter<String>(item.userWorkContent) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv3 = (TextView) mInflaterContent.inflate(R.layout.tv3,
                        helper.id_flowlayout1, false);
                tv3.setText(o);
                return tv3;
            }
        });

    }


}
