/*
 * Shows a paged list of group projects fetched through UsableGroupInviteListPresenter and lets the
 * user pick one, opening RecruitmentActivity with type "1". getRefreshData and getLoadData set
 * nowpage and send a signed request. onSuccess then replaces or appends rows in the data list that
 * backs the adapter. Tapping an item child passes that row's id, while the click_pass view passes
 * id "0". Both paths finish this screen.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.TeamProjectSelectAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.GroupSeekWorkListBean;
import cn.dordanor.SlingCart.myretrofit.present.UsableGroupInviteListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeamProjectSelsectActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * The adapter is built over this same list instance, so rows are changed in place with clear
     * and addAll rather than by reassigning the field.
     */
    private List<GroupSeekWorkListBean.Data> data = new ArrayList<>();
    /**
     * Page number is sent as a string; it starts at "1", so the request from initData fetches the
     * first page.
     */
    private String nowpage = "1";
    private RelativeLayout click_pass;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        click_pass = findViewById(R.id.click_pass);
        click_pass.setVisibility(View.VISIBLE);
        click_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lets the user skip choosing a project: recruitment opens with id "0" and this
                // screen closes.
                Intent intent = new Intent(mContext, RecruitmentActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("id", "0");
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    protected String getContent() {
        return "选择项目";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamprojectselect;
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new TeamProjectSelectAdapter(R.layout.item_teamprojectselect, data);
    }

    @Override
    public void getLoadData(int currPage) {
        this.nowpage = String.valueOf(currPage);
        usableGroupInviteListPresenter();
    }

    @Override
    public void getRefreshData() {
        this.nowpage = String.valueOf(1);
        usableGroupInviteListPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        usableGroupInviteListPresenter();
    }

    public void usableGroupInviteListPresenter() {
        // A new presenter is created for every request, with this activity as the view that
        // receives onSuccess or onFailed.
        UsableGroupInviteListPresenter usableGroupInviteListPresenter = new UsableGroupInviteListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("page", nowpage);
        // The id and page map is turned into the string that gets hashed, so it must carry the
        // same values passed to usableGroupInviteList below.
        String key = StringUtil.getKeyValues(map);
        // Sign the request parameters with the timestamp and the request key
        String sing = EncryptUtils.encryptMD5ToString(key, timestamp + Constant.REQUESTKEY).toLowerCase();
        // The same timestamp string used in the hash is sent with the request.
        usableGroupInviteListPresenter.usableGroupInviteList(timestamp, sing, Constant.UID, nowpage);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof GroupSeekWorkListBean) {
            GroupSeekWorkListBean groupSeekWorkListBean = (GroupSeekWorkListBean) data;
            // Only code "200" touches the list; any other code leaves both the rows and the
            // load-more state as they were.
            if (groupSeekWorkListBean.getCode().equals("200")) {
                // On refresh the rows are replaced; otherwise the page is appended. For example,
                // 10 rows plus a 10-row second page gives 20.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(groupSeekWorkListBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(groupSeekWorkListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }

                // Only an empty page ends load-more; any non-empty page, even a short one, allows
                // another request.
                if (groupSeekWorkListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        ToolUtil.showTip(msg);
        // loadMoreFail runs on every failure, including a failed refresh.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, RecruitmentActivity.class);
        intent.putExtra("type", "1");
        // position indexes data directly, and the tapped row's id replaces the "0" sent by
        // click_pass.
        intent.putExtra("id", this.data.get(position).id);
        startActivity(intent);
        finish();
    }
}
