/*
 * Lists the group's usable recruitment projects page by page, lets the user check one, and sends
 * an invite linking that project to the labour-seek id from the launching intent. Both requests
 * are built alike: parameters are signed with an MD5 over their key-value string, salted with the
 * current timestamp and request key, then passed to a presenter that reports back through
 * onSuccess or onFailed. Responses are told apart by bean type: the list bean fills or extends the
 * shared data list, while the base bean closes the screen on success.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.NonNull;
import android.view.View;

import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.UsableGroupInviteListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;
import cn.dordanor.SlingCart.myretrofit.bean.UsableGroupInviteListBean;
import cn.dordanor.SlingCart.myretrofit.present.GroupInviteLabourPresenter;
import cn.dordanor.SlingCart.myretrofit.present.UsableGroupInviteListPresenter;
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

public class InviteUsableGroupInviteListActivity extends BaseRecyclerActivity implements BaseView {


    /**
     * Backs the adapter directly, so changes here followed by notifyDataSetChanged are what the
     * list shows.
     */
    private List<GroupSeekWorkListBean.Data> data = new ArrayList<>();
    private String receiveiden = "";
    private String inviteId = "";
    private String labourSeekId = "";
    /**
     * Index of the checked row, -1 before any pick; kept in step with inviteId.
     */
    private int positionselscted = -1;


    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new UsableGroupInviteListAdapter(R.layout.item_usableinvitelist, data);
    }

    @Override
    public void getLoadData(int page) {
        usableGroupInviteListPresenter(String.valueOf(page));
    }

    @Override
    public void getRefreshData() {

        usableGroupInviteListPresenter("1");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.click_project:
                    // With an earlier pick, its checkmark is cleared before the new row is
                    // checked; the size test skips that clearing when a refresh has shortened the
                    // list, e.g. a pick at index 5 after a reload to 3 rows.
                    if(!inviteId.equals("") && positionselscted < data.size()){
                        inviteId = data.get(position).id;
                        data.get(positionselscted).setCheck(false);
                        data.get(position).setCheck(true);
                        positionselscted = position;
                    }else {
                        inviteId = data.get(position).id;
                        data.get(position).setCheck(true);
                        positionselscted = position;
                    }
                    adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        labourSeekId = getIntent().getStringExtra("id");
    // The first page is requested as soon as the intent's id has been read.
    usableGroupInviteListPresenter("1");
    }

    @Override
    protected String getContent() {
        return "班组可用招工项目列表";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_usablegroupinvitelist;
    }

    @OnClick({R.id.tv_add, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // An invite needs a selected project; inviteId stays empty until a row is tapped.
                if (EmptyUtil.isEmpty(inviteId)) {
                    ToolUtil.showTip("请先选择邀请人员的项目");
                } else {
                    groupInviteLabourPresenter();
                }

                break;
            case R.id.tv_save:
                break;
        }
    }

    public void usableGroupInviteListPresenter(String page) {
        UsableGroupInviteListPresenter usableGroupInviteListPresenter = new UsableGroupInviteListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String latLong = Constant.longitude + "," + Constant.latitude;
        Map<String, String> params = new HashMap<>();
        params.put("id", Constant.UID);
        params.put("page", page);

        String SignStr = StringUtil.getKeyValues(params);
        // The signature covers only id and page: lowercased hex MD5 of their key-value string with
        // timestamp plus request key as salt, and the same timestamp is sent with the request.
        String SignStrMd5 = EncryptUtils.encryptMD5ToString(SignStr, timestamp + Constant.REQUESTKEY).toLowerCase();
        usableGroupInviteListPresenter.usableGroupInviteList(timestamp, SignStrMd5, Constant.UID, page);
    }

    public void groupInviteLabourPresenter() {
        GroupInviteLabourPresenter groupInviteLabourPresenter = new GroupInviteLabourPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> params = new HashMap<>();
        params.put("id", Constant.UID);
        params.put("inviteId", inviteId);
        params.put("labourSeekId", labourSeekId);

        String SignStr = StringUtil.getKeyValues(params);
        // Signed the same way, over id, inviteId and labourSeekId.
        String SignStrMd5 = EncryptUtils.encryptMD5ToString(SignStr, timestamp + Constant.REQUESTKEY).toLowerCase();
        groupInviteLabourPresenter.groupInviteLabour(timestamp, SignStrMd5, Constant.UID, inviteId, labourSeekId);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // Failures from either request land here, and both mark the adapter's load-more as failed.
        ToolUtil.showTip(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof GroupSeekWorkListBean) {
            if (((GroupSeekWorkListBean) obj).getCode().equals("200")) {
                // A refresh replaces the list; any other state appends the page.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(((GroupSeekWorkListBean) obj).getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(((GroupSeekWorkListBean) obj).getData());
                    mAdapter.notifyDataSetChanged();

                }
                // An empty page ends load-more so no further pages are requested; a non-empty one
                // lets paging continue.
                if (((GroupSeekWorkListBean) obj).getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            } else {
                ToolUtil.showTip(((GroupSeekWorkListBean) obj).getMessage());
            }
        } else if (obj instanceof BaseBean) {
            // A successful invite closes the screen and still shows the server's message.
            if (((BaseBean) obj).getCode().equals("200")) {
                finish();
                ToolUtil.showTip(((BaseBean) obj).getMessage());
            } else {
                ToolUtil.showTip(((BaseBean) obj).getMessage());
            }
        }

    }
}
