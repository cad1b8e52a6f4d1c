/*
 * Lists the user's projects page by page for GPS clock-in. Each row can open its attendance
 * records or the clock-in screen, or, when its isCan is "0", delete its clock record after a
 * dialog. The inherited recycler base drives paging through getLoadData and getRefreshData, which
 * set nowpage and send one signed request. onSuccess then replaces or appends rows in the shared
 * data list, depending on the inherited refreshState. A successful delete resets to page one and
 * reloads.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.GPSClockListAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.dialog.ContactTelDialog;
import cn.dordanor.SlingCart.flowlayout.GPSAttendListActivity;
import cn.dordanor.SlingCart.myretrofit.bean.ProjectListBean;
import cn.dordanor.SlingCart.myretrofit.present.GPSAttendDeletePresenter;
import cn.dordanor.SlingCart.myretrofit.present.ProjectListPresenter;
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

public class GPSClockListActivity extends BaseRecyclerActivity implements BaseView{
    /**
     * The same list instance is handed to the adapter, so rows are changed in place and announced
     * with notifyDataSetChanged; assigning a new list here would leave the adapter drawing the old
     * one.
     */
    private List<ProjectListBean.Data> data = new ArrayList<>();
    /**
     * Page number kept as a string because it goes both into the signed map and into the request;
     * refresh sets it back to "1".
     */
    private String nowpage = "1";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_teamprojectselect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from clocking in: reload from page one, replacing the rows.
        refreshState = Constant.RefreshState.STATE_REFRESH;
        page = 1;
        getRefreshData();
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new GPSClockListAdapter(R.layout.item_gpsclock,data);
    }

    @Override
    public void getLoadData(int page) {
        // For example page 3 becomes "3"; projectListPresenter reads nowpage rather than taking
        // the page as an argument.
        nowpage = page + "";
        projectListPresenter();
    }

    @Override
    protected String getContent() {
        return "GPS打卡";
    }

    public void projectListPresenter() {
        ProjectListPresenter presenter = new ProjectListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id",Constant.UID);
        map.put("page",nowpage);
        // The sign is the MD5 of the key/value string built from map, salted with the timestamp
        // plus the request key, in lower-case hex; the map mirrors the parameters sent, so a new
        // parameter belongs in both.
        presenter.ProjectList(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map),timestamp + Constant.REQUESTKEY).toLowerCase(),Constant.UID,nowpage);
    }

    public void gpsAttendDeletePresenter(String Oid) {
        GPSAttendDeletePresenter presenter = new GPSAttendDeletePresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id",Constant.UID);
        map.put("oid",Oid);
        // Signed the same way over id and oid; the reply arrives in onSuccess as a BaseBean.
        presenter.GPSAttendDelete(timestamp, EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map),timestamp + Constant.REQUESTKEY).toLowerCase(),Constant.UID,Oid);
    }

    @Override
    public void getRefreshData() {
        nowpage = "1";
        projectListPresenter();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        Intent intent;
        switch (view.getId()) {
            case R.id.click_record:
                intent = new Intent(this, GPSAttendListActivity.class);
                intent.putExtra("oid",data.get(position).oid);
                startActivity(intent);
                break;
            case R.id.click_clock:
                // A row whose isCan is "0" gets the delete dialog; any other value opens the
                // clock-in screen with the row's id and oid.
                if (data.get(position).isCan.equals("0")) {
                    ContactTelDialog dialog = new ContactTelDialog(this,R.style.CustomDialog);
                    dialog.setContent("是否删除该打卡记录？");
                    dialog.setVisiable(false);
                    dialog.setTitle("");
                    dialog.setConfirm("取消");
                    dialog.setCancel("删除");
                    // Deleting is wired to the cancel listener, the button labelled through
                    // setCancel; the confirm listener does nothing.
                    dialog.setmOnCancelListener(new ContactTelDialog.OnCancelListener() {
                        @Override
                        public void onCancel(View v) {
                            gpsAttendDeletePresenter(data.get(position).oid);
                        }
                    });
                    dialog.setmOnConfirmListener(new ContactTelDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm(View v) {

                        }
                    });
                    dialog.show();
                }else{
                    intent = new Intent(this, ClockActivity.class);
                    intent.putExtra("id",data.get(position).id);
                    intent.putExtra("oid",data.get(position).oid);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof ProjectListBean) {
            ProjectListBean bean = (ProjectListBean) o;
            if (bean.getCode().equals("200")) {
                // Refresh replaces the rows; any other state appends this page after them.
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    if (data.size() != 0) {
                        data.clear();
                    }
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page ends load-more; a non-empty one only completes this load, so the
                // adapter can ask for the next page.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        } else if (o instanceof BaseBean) {
            // On code 200 the list reloads from page one before the tip is shown; otherwise only
            // the server message appears.
            BaseBean bean = (BaseBean) o;
            if (bean.getCode().equals("200")) {
                refreshState = Constant.RefreshState.STATE_REFRESH;
                page = 1;
                getRefreshData();
                ToolUtil.showTip(bean.getMessage());
            }else {
                ToolUtil.showTip(bean.getMessage());
            }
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
        // loadMoreFail lets the user retry the page that failed.
        ToolUtil.showTip(error);
        mAdapter.loadMoreFail();
    }
}
