/*
 * Shows the current user's own labour-seek posts with state "2" as a paged list, and lets each row
 * be opened, deleted or edited. Every load goes through accountLabourSeekListPresenter. It is
 * started by initData, by the base class's refresh and load-more hooks, by a successful delete, or
 * by a "qiuzhi" EventBus message, and nowpage carries the page to ask for. The list presenter and
 * the edit presenter both report back to this fragment, so onSuccess tells the two replies apart
 * by type and then fills or reloads the data list the adapter was built with.
 */
package cn.dordanor.SlingCart.activity.fragment.labourseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.LaborReleaseActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.event.MessageEvent;
import cn.dordanor.SlingCart.myretrofit.bean.AccountLabourSeekListBean;
import cn.dordanor.SlingCart.myretrofit.present.AccountLabourSeekListPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LabourSeekEditPresenter;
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

/**
 * 我发布的劳力求租信息列表（state 为 2）
 */
public class LabourSeekListFragment3 extends BaseRecyclerFragment implements BaseView {

    private List rows;
    /**
     * Fixed filter sent with every list request and also handed to the adapter.
     */
    private String state = "2";
    /**
     * Page to request, kept as a string because it goes straight into the signed parameter map:
     * "1" at start and on refresh, otherwise the pageNo given by load-more.
     */
    private String nowpage = "1";
    /**
     * Rows behind the adapter: replaced on refresh and appended to on load-more, with the adapter
     * notified after each change.
     */
    private List<AccountLabourSeekListBean.Data> data = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.layout_base_recycler;
    }

    @Override
    protected void initData() {
        accountLabourSeekListPresenter();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new AccountLabourSeekListAdapter(R.layout.item_accountlabourseeklist, data,state);
    }

    @Override
    protected void getLoadData(int pageNo) {
        nowpage = String.valueOf(pageNo);
        accountLabourSeekListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = "1";
        accountLabourSeekListPresenter();
    }


    /**
     * 获取我发布的劳力求租列表
     */
    public void accountLabourSeekListPresenter() {
        // A new presenter is made for each call, with this fragment as its view.
        AccountLabourSeekListPresenter presenter = new AccountLabourSeekListPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        // The map holds the same values that are passed to LabourSeekList below. Its key-values
        // are MD5-hashed with the timestamp plus Constant.REQUESTKEY as salt, then lowercased, to
        // form the request signature, so a parameter added to the call must be added here too.
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",Constant.UID);
        map.put("state",state);
        map.put("page",nowpage);
        presenter.LabourSeekList(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID, state, nowpage);
    }

    /**
     * 劳力求租的“删除”“重新发布”
     */
    public void labourSeekEditPresenter(String seekId,String editType) {
        LabourSeekEditPresenter presenter = new LabourSeekEditPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        // Signed the same way as the list request, but over id, seekId and editType.
        Map<String,String> map = new HashMap<String,String>();
        map.put("id",Constant.UID);
        map.put("seekId",seekId);
        map.put("editType",editType);
        presenter.LabourSeekEdit(time, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase(), Constant.UID, seekId, editType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.item_people:
                Intent intent = new Intent(getActivity(), LaborDetailsActivity.class);
                // position is used as a direct index into data, so data must stay in the order the
                // rows are shown.
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.click_delete:
                // The delete button sends editType "1"; the reply arrives in the BaseBean branch
                // of onSuccess.
                labourSeekEditPresenter(data.get(position).id,"1");
                break;
            case R.id.click_modify:
                Intent intent1 = new Intent(getActivity(), LaborReleaseActivity.class);
                intent1.putExtra("id", data.get(position).id);
                startActivity(intent1);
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
    public void onFailed(String error) {
        // Runs for failures of both the list request and the edit request, so a failed delete also
        // marks load-more as failed.
        ToolUtil.showTip(error);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof AccountLabourSeekListBean){
            AccountLabourSeekListBean accountLabourSeekListBean = (AccountLabourSeekListBean)data;
            if (accountLabourSeekListBean.getCode().equals("200")){
                // On refresh the old rows are cleared before the new page is added. For example,
                // with 10 rows shown and a refresh that returns 4, 4 rows remain; a load-more that
                // returns 4 instead gives 14.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(accountLabourSeekListBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(accountLabourSeekListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page tells the adapter there is no more data. A list reply whose code
                // is not "200" leaves both the rows and the load-more state unchanged.
                if (accountLabourSeekListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (data instanceof BaseBean){
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("200")){
                // After a successful edit the list is reloaded from page 1 in refresh mode, so the
                // changed row is redrawn or drops out. The inherited page counter is set back to 1
                // to match nowpage.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(baseBean.getMessage());
            }else{
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(MessageEvent event) {
        // Delivered through EventBus on the main thread; every other message text is ignored.
        if (event.getMsg().equals("qiuzhi")) {
            refreshState = Constant.RefreshState.STATE_REFRESH;
            page = 1;
            getRefreshData();
        }
    }
}
