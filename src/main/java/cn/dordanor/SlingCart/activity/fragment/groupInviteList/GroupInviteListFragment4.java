/*
 * Lists the current user's team invites with state "3" a page at a time, and lets a row be
 * deleted, resent or opened. Loading, refresh and paging all go through
 * accountGroupInviteListPresenter, which builds a signed request and hands it to a presenter whose
 * reply comes back to onSuccess or onFailed. Rows live in one list that the adapter shares. Delete
 * and resend go through groupInviteEditPresenter with different edit types, and a successful edit
 * reloads the list from page one.
 */
package cn.dordanor.SlingCart.activity.fragment.groupInviteList;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountGroupInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteEditPresenter;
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

public class GroupInviteListFragment4 extends BaseRecyclerFragment implements BaseView{

    /**
     * Filter value sent with each list request and passed on to the adapter.
     */
    private String state = "3";
    private String nowpage = "1";
    /**
     * Shared with the adapter built in getOrderAdapter; it must be changed in place so the adapter
     * sees the rows.
     */
    private List<AccountGroupInviteListBean.Data> data= new ArrayList<>();


    @Override
    protected void initData() {
        accountGroupInviteListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        // The adapter receives both the shared list and the state value.
        return new AccountGroupInviteListAdapter(R.layout.item_accountcompanyinvitelist,data,state);
    }

    @Override
    public void onSuccess(Object o) {
        // The list reply is checked first; other BaseBean replies come from the edit presenter.
        if(o instanceof AccountGroupInviteListBean){
            AccountGroupInviteListBean bean = (AccountGroupInviteListBean) o;
            if(bean.getCode().equals("200")){
                // A refresh reply replaces the rows, while a load-more reply is added after them.
                if(refreshState == Constant.RefreshState.STATE_REFRESH){
                    if(data.size()!=0){
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // A page with no rows makes load-more stop; otherwise the footer is set back to
                // ready.
                if(bean.getData().size()>0){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if(o instanceof BaseBean){
            BaseBean baseBean = (BaseBean) o;
            if(baseBean.getCode().equals("200")){
                // Paging state is reset to the first page before getRefreshData, so the reload
                // after a delete or resend replaces the whole list.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                // A code other than "200" only shows the server's message.
                ToolUtil.showTip(baseBean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String s) {
        // Failures from the list and edit requests both land here and both set the load-more
        // footer to failed.
        ToolUtil.showTip(s);
        mAdapter.loadMoreFail();
    }

    @Override
    protected void getLoadData(int page) {
        // Example: page 2 becomes nowpage "2" for the next request.
        nowpage =String.valueOf(page);
        accountGroupInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage =String.valueOf("1");
        accountGroupInviteListPresenter();
    }

    //按状态分页获取团队邀请列表
    public void accountGroupInviteListPresenter(){
        AccountGroupInviteListPresenter accountPresenter = new AccountGroupInviteListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("state", state);
        map.put("page", nowpage);
        String keyValues = StringUtil.getKeyValues(map);
        // The hash of the key-value string uses timestamp plus REQUESTKEY as salt and is
        // lowercased; change the map and the presenter arguments together.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+Constant.REQUESTKEY).toLowerCase();
        accountPresenter.accountGroupInviteList(timestamp, sign, Constant.UID, state, nowpage);
    }


    //删除，重发
    public void groupInviteEditPresenter(String inviteIds, String editType){
        GroupInviteEditPresenter presenter = new GroupInviteEditPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("inviteId",inviteIds);
        map.put("editType",editType);
        String keyValues = StringUtil.getKeyValues(map);
        // The sign covers id, inviteId and editType, matching the arguments passed to
        // GroupInviteEdit.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+ Constant.REQUESTKEY).toLowerCase();
        presenter.GroupInviteEdit(timestamp,sign,Constant.UID,inviteIds,editType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_delete:
                // Delete sends editType "1".
                groupInviteEditPresenter(data.get(position).id,"1");
                break;
            case R.id.click_resend:
                // Resend sends editType "2" for the same row id.
                groupInviteEditPresenter(data.get(position).id,"2");
                break;
            case R.id.item_group:
//                团队邀请tag=1
                Intent intent2 = new Intent(getActivity(), GroupInviteDetailsActivity.class);
                intent2.putExtra("id",data.get(position).id);
                // The details screen always receives state "1" with the row id.
                intent2.putExtra("state","1");
                startActivity(intent2);
                break;
        }
    }


}
