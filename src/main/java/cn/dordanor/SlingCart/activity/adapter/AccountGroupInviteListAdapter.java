/*
 * Binds group invite entries to rows that show title, number and tips, and registers the three
 * action buttons and the row as child clicks. The state passed at construction chooses which
 * actions appear. This adapter hides every button first and then shows only the ones that state
 * allows.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.support.annotation.Nullable;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccountGroupInviteListAdapter extends BaseQuickAdapter<AccountGroupInviteListBean.Data,BaseViewHolder> {
   
    private  List<String> name = new ArrayList<>();
    private  List<String> level = new ArrayList<>();
    	private String state;
    /**
     * state is compared with equals on every bind, so it must not be null.
     */
    public AccountGroupInviteListAdapter(int layoutResId, @Nullable List<AccountGroupInviteListBean.Data> data,String state) {
        super(layoutResId, data);
        this.state=state;
    }
    @Override
    protected void convert(BaseViewHolder helper, final AccountGroupInviteListBean.Data item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_num, item.number);
        helper.setText(R.id.tv_tip, item.tips);
	    helper.addOnClickListener(R.id.click_resend);//重发
	    helper.addOnClickListener(R.id.click_delete);
	    helper.addOnClickListener(R.id.click_modify);
	    helper.addOnClickListener(R.id.item_group);
	    // Hiding all three buttons first means each branch only turns on what it needs, and a
	    // state outside 0 to 3 ends with every button hidden.
	    helper.setVisible(R.id.click_modify,false);//修改
	    helper.setVisible(R.id.click_delete,false);//删除
	    helper.setVisible(R.id.click_resend,false);//重发
	    // State 0 shows nothing, 1 adds delete, 2 adds modify and delete, and 3 adds resend and
	    // delete.
	    if(state.equals("0")){
	    	//状态0时全部隐藏
	    }else if(state.equals("1")){
		    helper.setVisible(R.id.click_delete,true);//删除
	    }else if(state.equals("2")){
		    helper.setVisible(R.id.click_modify,true);//修改
		    helper.setVisible(R.id.click_delete,true);//删除
	    }else if(state.equals("3")){
		    helper.setVisible(R.id.click_resend,true);//重发
		    helper.setVisible(R.id.click_delete,true);//删除

	    }

	  

    }


}
