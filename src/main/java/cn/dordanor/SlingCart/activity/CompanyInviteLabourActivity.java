/*
 * Shows a paged list of projects the current user can invite with, built on BaseRecyclerActivity.
 * The user checks one row, then sends an invitation for the seek record whose id came in the
 * intent. onCreate reads the iden and id extras and requests page 1; refresh asks for page 1 again
 * and load-more for the given page. onItemChildClick moves a single check mark and stores the
 * chosen row's id in inviteId, and tv_add sends a labour or group invite depending on iden. Each
 * request is signed from its parameters, a timestamp and Constant.REQUESTKEY, and onSuccess tells
 * list replies from invite replies by their class.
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
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteGroupPresenter;
import cn.dordanor.SlingCart.myretrofit.present.CompanyInviteLabourPresenter;
import cn.dordanor.SlingCart.myretrofit.present.UsableCompanyInviteListPresenter;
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

/**
 * @描述: 项目部可用邀请列表
 */

public class CompanyInviteLabourActivity extends BaseRecyclerActivity implements BaseView {


    @BindView(R.id.ll_group)
    LinearLayout ll_group;
    /**
     * Shown when the list holds fewer than two rows and hidden otherwise, as decided in onSuccess.
     */
    @BindView(R.id.ll_company)
    LinearLayout ll_company;



    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        // Returns an adapter over the same data list this class fills, so later changes to data
        // need only notifyDataSetChanged. data comes from its field initializer, which runs at
        // construction before onCreate, so it is non-null here.
        return new UsableGroupInviteListAdapter(R.layout.item_usableinvitelist, data);
    }

    @Override
    protected String getContent() {
        return "项目部可用项目列表";
    }
    private List<GroupSeekWorkListBean.Data> data = new ArrayList<>();
    private String receiveiden = "";
    /**
     * Id of the checked project. Empty means no pick, which blocks sending an invite.
     */
    private String inviteId = "";
    /**
     * The intent's "id" extra, sent as labourSeekId or as groupSeekId depending on iden.
     */
    private String SeekId = "";
    /**
     * Index of the checked row in data, -1 before any pick.
     */
    private int positionselscted = -1;
    /**
     * The intent's "iden" extra. It is sent with the list request, and the values "1" and "2"
     * choose the invite type; any other value sends nothing.
     */
    private String iden = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read after super.onCreate but before the first request, which depends on
        // them.
        iden = getIntent().getStringExtra("iden");
        SeekId = getIntent().getStringExtra("id");
        usableCompanyInviteListPresenter("1");

    }

    @Override
    public void getLoadData(int page) {
        // The page number goes out as a decimal string, for example 3 becomes "3".
        usableCompanyInviteListPresenter(page + "");
    }

    @Override
    public void getRefreshData() {
        usableCompanyInviteListPresenter("1");
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_usableinvitelist;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if(view.getId() == R.id.click_project){
            // The size check keeps the old index inside the list before that row is unchecked.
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

            // Redraws all rows because up to two of them changed.
            mAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.tv_add})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add) {
            // No checked project means nothing to invite with, so the user is told to pick one
            // first.
            if (EmptyUtil.isEmpty(inviteId)) {
                ToolUtil.showTip("请先选择邀请班组的项目");
                return;
            }
            if (iden.equals("1")) companyInviteLabourPresenter();
            else if (iden.equals("2")) companyInviteGroupPresenter();
        }
    }

    public void usableCompanyInviteListPresenter(String page) {
        UsableCompanyInviteListPresenter usableCompanyInviteListPresenter=new UsableCompanyInviteListPresenter(this);
        // The same timestamp is used in the signature salt and sent with the request, so the two
        // travel together.
        String time = String.valueOf(System.currentTimeMillis());
        String addr = Constant.longitude + "," + Constant.latitude;
        Map<String, String> value = new HashMap<>(1);
        value.put("id", Constant.UID);
        value.put("iden", iden);
        value.put("page", page);
        // MD5 of the string StringUtil.getKeyValues builds from id, iden and page, salted with
        // time plus Constant.REQUESTKEY, then lowercased.
        String fun = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(value), time + Constant.REQUESTKEY).toLowerCase();
        usableCompanyInviteListPresenter.usableCompanyInviteList(time, fun, Constant.UID, iden, page);
    }

    public void companyInviteLabourPresenter() {
        CompanyInviteLabourPresenter companyInviteLabourPresenter=new CompanyInviteLabourPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> value = new HashMap<>(1);
        value.put("id", Constant.UID);
        value.put("inviteId", inviteId);
        value.put("labourSeekId", SeekId);
        // Signed the same way as the list request, over id, inviteId and labourSeekId.
        String fun = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(value), time + Constant.REQUESTKEY).toLowerCase();
        companyInviteLabourPresenter.companyInviteLabour(time, fun, Constant.UID, inviteId, SeekId);
    }

    public void companyInviteGroupPresenter() {
        CompanyInviteGroupPresenter companyInviteGroupPresenter=new CompanyInviteGroupPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> value = new HashMap<>(1);
        value.put("id", Constant.UID);
        value.put("inviteId", inviteId);
        value.put("groupSeekId", SeekId);
        String fun = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(value), time + Constant.REQUESTKEY).toLowerCase();
        companyInviteGroupPresenter.companyInviteGroup(time, fun, Constant.UID, inviteId, SeekId);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess(Object data) {
        // List replies are tested first, so any other BaseBean reaching the next branch is treated
        // as the result of an invite.
        if (data instanceof GroupSeekWorkListBean) {
            GroupSeekWorkListBean bean = (GroupSeekWorkListBean) data;
            if (bean.getCode().equals("200")) {
                // refreshState comes from the base activity. A refresh replaces the rows, while a
                // load-more appends the new page to them.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // The new rows are unchecked, so the pick is dropped with the old ones.
                    inviteId = "";
                    if (this.data.size() != 0) this.data.clear();
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                if ("".equals(this.data)&&this.data==null){
                    ll_company.setVisibility(View.VISIBLE);

                }else {
                    // Fewer than two rows, including none, shows ll_company; two or more hide it.
                    if (this.data.size() < 2) {
                        ll_company.setVisibility(View.VISIBLE);
                    } else {
                        ll_company.setVisibility(View.GONE);
                    }
                }

                // An empty page ends paging, and any page with rows lets the next load-more run.
                if (bean.getData().size() > 0) mAdapter.loadMoreComplete();
                else mAdapter.loadMoreEnd();
            } else ToolUtil.showTip(bean.getMessage());
        } else if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            if (bean.getCode().equals("200")) {
                // A successful invite closes the screen and then shows the server's message.
                finish();
                ToolUtil.showTip(bean.getMessage());
            } else ToolUtil.showTip(bean.getMessage());
        }
    }

    @Override
    public void onFailed(String msg) {
        // Runs for every failed request, so a failed invite also marks the list's load-more as
        // failed.
        ToolUtil.showTip(msg);
        mAdapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {
    }
}
