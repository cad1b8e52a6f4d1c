/*
 * Shows one page-at-a-time list of team invites for the current user, filtered by the fixed state
 * "2", and lets a row be deleted, edited or opened. initData, pull-to-refresh, load-more and the
 * "zhaopin" event all end in accountGroupInviteListPresenter, which signs the query and hands it
 * to a presenter that answers through onSuccess or onFailed. The data list is shared with the
 * adapter, so each reply fills it in place. A delete goes through groupInviteEditPresenter, and
 * its success reply resets paging and reloads from page one.
 */
package cn.dordanor.SlingCart.activity.fragment.groupInviteList;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupInviteDetailsActivity;
import cn.dordanor.SlingCart.activity.RecruitmentActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.event.MessageEvent;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupInviteListFragment3 extends BaseRecyclerFragment implements BaseView {

    /**
     * Sent as the state filter on every list request and also handed to the adapter.
     */
    private String state = "2";
    /**
     * Page number kept as text: "1" on first load and on every refresh, otherwise the page given
     * to getLoadData.
     */
    private String nowpage = "1";
    /**
     * The adapter is built on this same list, so it is cleared and appended to in place and never
     * reassigned; click positions index straight into it.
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


    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountGroupInviteListAdapter(R.layout.item_accountcompanyinvitelist,data,state);
    }


    @Override
    protected void getLoadData(int page) {
        // Example: page 3 becomes nowpage "3", so the request carries id, state "2" and page "3".
        nowpage =String.valueOf(page);
        accountGroupInviteListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage ="1";
        accountGroupInviteListPresenter();
    }

    //按状态分页获取团队邀请列表
    public void accountGroupInviteListPresenter(){
        // A new presenter is created per request, with this fragment as the view that gets the
        // reply.
        AccountGroupInviteListPresenter accountPresenter = new AccountGroupInviteListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("state", state);
        map.put("page", nowpage);
        // The sign covers exactly these three entries, so they must match the values passed to the
        // presenter below.
        String keyValues = StringUtil.getKeyValues(map);
        // The key-value string is hashed with the timestamp plus REQUESTKEY as salt, and the hex
        // is lowercased; the same timestamp travels with the request.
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
        // Signed over id, inviteId and editType, the same values passed to GroupInviteEdit.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+ Constant.REQUESTKEY).toLowerCase();
        presenter.GroupInviteEdit(timestamp,sign,Constant.UID,inviteIds,editType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_delete:
                // The delete button sends editType "1" for the row's id.
                groupInviteEditPresenter(data.get(position).id,"1");
                break;
            case R.id.click_modify:
                Intent intent1 = new Intent(getActivity(), RecruitmentActivity.class);
                // RecruitmentActivity receives type "0" and the row id.
                intent1.putExtra("type","0");
                intent1.putExtra("id",data.get(position).id);
                startActivity(intent1);
                break;
            case R.id.item_group:
//                团队邀请tag=1
                Intent intent2 = new Intent(getActivity(), GroupInviteDetailsActivity.class);
                intent2.putExtra("id",data.get(position).id);
                // The details screen always gets state "1", not this list's filter value.
                intent2.putExtra("state","1");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Left empty, so these callbacks show no loading indicator.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // List replies are tested before the BaseBean branch; a list reply whose code is not "200"
        // leaves data and the load-more footer unchanged.
        if(o instanceof AccountGroupInviteListBean){
            AccountGroupInviteListBean bean = (AccountGroupInviteListBean) o;
            if(bean.getCode().equals("200")){
                // On refresh the old rows are dropped first: with 20 rows shown, a 10-row reply
                // leaves 10, while the same reply on load-more gives 30.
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
                // An empty page ends load-more; any rows mark it complete so the next page can be
                // asked for.
                if(bean.getData().size()>0){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if(o instanceof BaseBean){
            BaseBean baseBean = (BaseBean) o;
            if(baseBean.getCode().equals("200")){
                // refreshState and the inherited page are reset before reloading, so the reply
                // replaces the list instead of appending and later pages count from 1 again.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(baseBean.getMessage());
            }else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        }

    }

    @Override
    public void onFailed(String s) {
        // Both presenters report failures here, so a failed edit also marks load-more as failed.
        ToolUtil.showTip(s);
        mAdapter.loadMoreFail();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only this message triggers a reload, with the same reset as after a successful edit.
        if(event.getMsg().equals("zhaopin")){
            refreshState = Constant.RefreshState.STATE_REFRESH;
            page = 1;
            getRefreshData();
        }
    }
}
