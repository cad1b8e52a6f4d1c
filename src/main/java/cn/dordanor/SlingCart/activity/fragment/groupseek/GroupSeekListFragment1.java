/*
 * Shows the current user's team job-seeking entries with state "0", one page at a time, and opens
 * a row for editing or for its details. initData, refresh and load-more all set nowpage and call
 * accountGroupSeekListPresenter, which signs the query and passes it to a presenter that answers
 * through onSuccess or onFailed. The rows live in one list shared with the adapter. This list has
 * no delete action, and onSuccess handles only list replies.
 */
package cn.dordanor.SlingCart.activity.fragment.groupseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.GroupReleaseActivity;
import cn.dordanor.SlingCart.activity.TeamDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountGroupSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupSeekListFragment1 extends BaseRecyclerFragment implements BaseView{

    /**
     * Filter value sent with every request and also given to the adapter.
     */
    private String state = "0";
    private String nowpage = "1";
    /**
     * The adapter is built on this same list, so replies clear and fill it in place.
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
        // Example: page 4 becomes nowpage "4", so the request carries id, state "0" and page "4".
        nowpage =String.valueOf(page);
        accountGroupSeekListPresenter();
    }

    @Override
    protected void getRefreshData() {
        // A refresh always asks for page "1" again.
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
        // The sign covers exactly id, state and page, so these must match the arguments passed to
        // accountGroupSeekList.
        String keyValues = StringUtil.getKeyValues(map);
        // MD5 over the key-value string, salted with timestamp plus REQUESTKEY, then lowercased;
        // the timestamp is sent along.
        String sign = EncryptUtils.encryptMD5ToString(keyValues, timestamp+Constant.REQUESTKEY).toLowerCase();
        accountGroupSeekListPresenter.accountGroupSeekList(timestamp, sign, Constant.UID, state, nowpage);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.click_modify:
                Intent intent = new Intent(getActivity(), GroupReleaseActivity.class);
                // Opens GroupReleaseActivity for the row, identified only by its id.
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
            case R.id.item_people:
//                团队求职tag=1
                Intent intent2 = new Intent(getActivity(), TeamDetailsActivity.class);
                intent2.putExtra("id",data.get(position).id);
                // The details screen always gets state "1", not this list's filter value.
                intent2.putExtra("state","1");
                startActivity(intent2);
                break;
        }
    }

    /**
     * Left empty, so no loading indicator comes from these callbacks.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object o) {
        // Replies of any other type are ignored, and a code other than "200" changes nothing.
        if(o instanceof AccountLabourSeekListBean){
            AccountLabourSeekListBean bean = (AccountLabourSeekListBean) o;
            if(bean.getCode().equals("200")){
                // On refresh the shown rows are replaced: 15 rows shown and an 8-row reply leaves
                // 8, while on load-more the same reply gives 23.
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
                // An empty page ends load-more; a non-empty one lets the next page be asked for.
                if(bean.getData().size()>0){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }

    }

    @Override
    public void onFailed(String s) {
        // Shows the message and sets the load-more footer to failed.
        ToolUtil.showTip(s);
        mAdapter.loadMoreFail();
    }
}
