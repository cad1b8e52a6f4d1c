/*
 * Lists the team's recruiting projects page by page so that one can be picked and an invite sent
 * for the labour seek entry whose id came in the intent. Both requests are signed the same way: a
 * nonce from the current time, and an MD5 of StringUtil.getKeyValues over the parameters salted
 * with nonce plus Constant.REQUESTKEY, lower-cased. Replies arrive in onSuccess, which tells the
 * two apart by type. A list refresh replaces the rows, a load-more appends them, and a successful
 * invite closes the screen.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.UsableGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteLabourPresenter;
import cn.dordanor.SlingCart.myretrofit.present.GroupSeekWorkListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UsableGroupInviteListActivity extends BaseRecyclerActivity implements BaseView {

    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_group)
    LinearLayout ll_group;

    /**
     * Backing list of the adapter; it stays the same instance and is only cleared and refilled.
     */
    private List<GroupSeekWorkListBean.Data> data = new ArrayList<>();

    private String receiveiden = "";

    /**
     * id of the picked project. Empty means nothing is picked, which blocks the invite.
     */
    private String inviteId = "";

    /**
     * Set in onCreate from the intent's id extra and sent with every invite.
     */
    private String labourSeekId = "";

    /**
     * Index of the checked row, or -1 before any pick.
     */
    private int positionselscted = -1;

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new UsableGroupInviteListAdapter(R.layout.item_usableinvitelist, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        labourSeekId = getIntent().getStringExtra("id");
    }

    @Override
    protected String getContent() {
        return "班组可用项目列表";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_usableinvitelist;
    }

    @Override
    public void getRefreshData() {
        groupSeekWorkListPresenter("1");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_project:
                // When a project is already picked and its old index is still inside the list, the
                // old row is unchecked before the new one is checked, so one row shows as picked.
                // Tapping the same row twice leaves it checked. On the first pick, or if the old
                // index is past the end, nothing is unchecked.
                if (!inviteId.equals("") && positionselscted < data.size()) {
                    inviteId = data.get(position).id;
                    data.get(positionselscted).setCheck(false);
                    data.get(position).setCheck(true);
                    positionselscted = position;
                } else {
                    inviteId = data.get(position).id;
                    data.get(position).setCheck(true);
                    positionselscted = position;
                }
                // Two rows may have changed, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void getLoadData(int page) {
        // The page number supplied for load-more is sent as a string.
        groupSeekWorkListPresenter(String.valueOf(page));
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load asks for page 1, the same request a refresh makes.
        groupSeekWorkListPresenter("1");
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add://添加
                // No request is sent until a project has been picked.
                if (EmptyUtil.isEmpty(inviteId)) {
                    ToolUtil.showTip("请先选择邀请人员的项目");
                } else {
                    groupInviteLabourPresenter();
                }
                break;
        }
    }


    /**
     * 班组在岗人员邀请加入项目
     *
     */
    public void groupInviteLabourPresenter() {
        GroupInviteLabourPresenter inviteLabourPresenter = new GroupInviteLabourPresenter(this);
        // The same inviteId and labourSeekId go both into the signed map and as separate
        // arguments, so the signature covers exactly the values sent.
        String nonce = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", Constant.UID);
        params.put("inviteId", inviteId);
        params.put("labourSeekId", labourSeekId);
        inviteLabourPresenter.groupInviteLabour(nonce, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), nonce + Constant.REQUESTKEY).toLowerCase(), Constant.UID, inviteId, labourSeekId);
    }

    /**
     * 班组招工列表
     *
     * @param page
     */
    public void groupSeekWorkListPresenter(String page) {
        GroupSeekWorkListPresenter present = new GroupSeekWorkListPresenter(this);
        // Signed like the invite call, with the user id and page as the only parameters.
        String nonce = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", Constant.UID);
        params.put("page", page);
        present.groupSeekWorkList(nonce, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(params), nonce + Constant.REQUESTKEY).toLowerCase(), Constant.UID, page);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // A failure of either request marks the pending load-more as failed and shows the message.
        mAdapter.loadMoreFail();
        ToolUtil.showTip(msg);
    }

    @Override
    public void onSuccess(Object data1) {
        // The list bean is tested first, so a list reply never reaches the BaseBean branch below.
        if (data1 instanceof GroupSeekWorkListBean) {
            GroupSeekWorkListBean bean = (GroupSeekWorkListBean) data1;
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // The new rows are unchecked, so the pick is dropped with the old ones.
                    inviteId = "";
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                if ("".equals(data) && data == null) {
                    ll_group.setVisibility(View.VISIBLE);
                } else {
                    // ll_group is shown while the list holds fewer than two rows and hidden
                    // otherwise; zero or one row shows it, and two hide it.
                    if (data.size() < 2) {
                        ll_group.setVisibility(View.VISIBLE);
                    } else {
                        ll_group.setVisibility(View.GONE);
                    }
                }
                // A page with no rows tells the adapter there is nothing more to load; a page with
                // rows keeps load-more on.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        } else if (data1 instanceof BaseBean) {
            BaseBean bean = (BaseBean) data1;
            // A "200" invite reply shows its message and closes the screen; any other code only
            // shows the message.
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }
}
