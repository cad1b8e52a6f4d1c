/*
 * Shows the current user's labour-seek posts with state "3" as a paged list. Each row can be
 * opened for details, sent again or deleted. Loading works as in the state "2" list.
 * accountLabourSeekListPresenter signs and sends the request for nowpage, and onSuccess either
 * fills the adapter's list or, after a successful edit, reloads from page 1. No EventBus
 * subscription is declared here, so this list reloads only at start, on the base class's refresh
 * or load-more, and after its own edits.
 */
package cn.dordanor.SlingCart.activity.fragment.labourseek;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.LaborDetailsActivity;
import cn.dordanor.SlingCart.activity.adapter.AccountLabourSeekListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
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

/**
 * 我发布的劳力求租信息列表（state 为 3）
 */
public class LabourSeekListFragment4 extends BaseRecyclerFragment implements BaseView {

    private List rows;
    /**
     * Filter sent with each list request and passed to the adapter, which may draw rows
     * differently by state.
     */
    private String state = "3";
    /**
     * Page number as a string for the signed map: reset to "1" by getRefreshData and set from
     * pageNo by getLoadData.
     */
    private String nowpage = "1";
    /**
     * Backing list for the adapter, changed in place by onSuccess.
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
        AccountLabourSeekListPresenter presenter = new AccountLabourSeekListPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        // The map mirrors the arguments of LabourSeekList. The signature is the lowercase MD5 of
        // its key-values salted with time plus Constant.REQUESTKEY, so the map and the call must
        // change together.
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
        // Same signing scheme as the list call, over the user id, the post id and the edit type.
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
                // The row's id comes from data at the clicked position, which relies on data
                // matching the displayed order.
                intent.putExtra("id", data.get(position).id);
                intent.putExtra("state", "1");
                startActivity(intent);
                break;
            case R.id.click_resend:
                // The resend button sends editType "2" and delete sends "1"; both come back
                // through onSuccess as a BaseBean.
                labourSeekEditPresenter(data.get(position).id,"2");
                break;
            case R.id.click_delete:
                labourSeekEditPresenter(data.get(position).id,"1");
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
        // Shared by the list and edit requests, so any failure also flags load-more as failed on
        // the adapter.
        ToolUtil.showTip(error);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof AccountLabourSeekListBean){
            AccountLabourSeekListBean accountLabourSeekListBean = (AccountLabourSeekListBean)data;
            if (accountLabourSeekListBean.getCode().equals("200")){
                // Refresh replaces the rows and load-more appends them. For example, 12 rows plus
                // a 6-row page gives 18, while a refresh returning 6 leaves 6.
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
                // A page with no rows ends load-more. A list reply without code "200" is ignored,
                // with no tip shown.
                if (accountLabourSeekListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }else if (data instanceof BaseBean){
            BaseBean baseBean = (BaseBean) data;
            if (baseBean.getCode().equals("200")){
                // A successful edit forces refresh mode and page 1 before reloading, so the old
                // rows are cleared instead of the first page being appended to them; the server
                // message is shown either way.
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(baseBean.getMessage());
            }else{
                ToolUtil.showTip(baseBean.getMessage());
            }
        }
    }

}
