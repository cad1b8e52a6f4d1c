/*
 * Lists the current user's team job-seeking entries with state "1", one page at a time, and lets a
 * row be deleted or opened. Every load, refresh and next page calls accountGroupSeekListPresenter,
 * which signs the query for a presenter that answers through onSuccess or onFailed. The rows sit
 * in one list that the adapter shares. A delete goes through groupSeekEditPresenter, and its
 * success reply resets paging and reloads the first page.
 */
package cn.dordanor.SlingCart.activity.fragment.groupseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekEditPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSeekListFragment2 extends BaseRecyclerFragment implements BaseView{

    /**
     * Filter value for the list request, also passed to the adapter.
     */
    private String state = "1";
    private String nowpage = "1";
    /**
     * Shared with the adapter, so it is only cleared and appended to, never replaced.
     */
    private List<AccountLabourSeekListBean.Data> data= new ArrayList<>();
    private List rows;


    @Override
    protected void initData() {
        accountGroupSeekListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }


    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountLabourSeekListAdapter(R.layout.item_accountlabourseeklist,data,state);
    }

    @Override
    protected void getLoadData(int page) {
        // Example: page 2 gives nowpage "2" for the next request.
        nowpage =String.valueOf(page);
        accountGroupSeekListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountGroupSeekListPresenter();
    }

    //按状态分页获取团队求职列表
    public void accountGroupSeekListPresenter(){
        AccountGroupSeekListPresenter accountGroupSeekListPresenter = new AccountGroupSeekListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("state", state);
        map.put("page", nowpage);
        // The signed map must hold the same id, state and page that are passed to
        // accountGroupSeekList.
        String keyValues = StringUtil.getKeyValues(map);
        // The key-value string is hashed with timestamp plus REQUESTKEY as salt and lowercased to
        // form the sign.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+Constant.REQUESTKEY).toLowerCase();
        accountGroupSeekListPresenter.accountGroupSeekList(timestamp, sign, Constant.UID, state, nowpage);
    }

    //删除
    public void groupSeekEditPresenter(String seekIds, String editType){
        GroupSeekEditPresenter presenter = new GroupSeekEditPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("seekId",seekIds);
        map.put("editType",editType);
        String keyValues = StringUtil.getKeyValues(map);
        // The sign covers id, seekId and editType, matching the arguments passed to GroupSeekEdit.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+ Constant.REQUESTKEY).toLowerCase();
        presenter.GroupSeekEdit(timestamp,sign,Constant.UID,seekIds,editType);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_delete:
                // Delete sends editType "1" with the row id.
                groupSeekEditPresenter(data.get(position).id,"1");
                break;
            case R.id.item_people:
//                团队求职tag=1
                Intent intent2 = new Intent(getActivity(), TeamDetailsActivity.class);
                intent2.putExtra("id",data.get(position).id);
                // The details screen always gets state "1" with the row id.
                intent2.putExtra("state","1");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // The list reply is checked before the BaseBean branch; a list code other than "200"
        // leaves rows and footer unchanged.
        if(o instanceof AccountLabourSeekListBean){
            AccountLabourSeekListBean bean = (AccountLabourSeekListBean) o;
            if(bean.getCode().equals("200")){
                // On refresh the old rows are dropped first; on load-more the new rows are added
                // after the existing ones.
                if(refreshState ==Constant.RefreshState.STATE_REFRESH){
                    if(data.size()!=0){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page ends load-more; any rows mark it complete.
                if(bean.getData().size()>0){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if(o instanceof BaseBean){
            BaseBean baseBean = (BaseBean) o;
            if(baseBean.getCode().equals("200")){
                // refreshState and the inherited page are reset so the reload after a delete
                // replaces the list and later pages start from 1.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                // A failed edit shows the server's message and does not reload.
                ToolUtil.showTip(baseBean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String s) {
        // Both presenters report failures here, so a failed delete also sets the load-more footer
        // to failed.
        ToolUtil.showTip(s);
        mAdapter.loadMoreFail();
    }
}
