/*
 * Lists the user's balance records page by page inside the recycler screen from
 * BaseRecyclerActivity. Each request builds a MyBalanceRecordPresenter with this activity as its
 * view and sends the user id, the page, a timestamp and an MD5 token over those values. Replies
 * arrive in onSuccess or onFailed. onResume always forces a refresh, and the inherited
 * refreshState decides whether a page replaces the list or is appended to it.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.AccountRecordAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.MyBalanceRecordBean;
import cn.dordanor.SlingCart.myretrofit.present.MyBalanceRecordPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：余额记录列表。
 */
public class MineAccountRecordActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * The page sent with the next request. getLoadData sets it, and getRefreshData resets it to
     * "1".
     */
    private String nowpage = "1";
    /**
     * Given to the adapter in getMineOrderAdapter. onSuccess clears or extends this list and then
     * notifies mAdapter.
     */
    private List<MyBalanceRecordBean.Data> data = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_account_record;
    }

    @Override
    protected String getContent() {
        return "余额记录";
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new AccountRecordAdapter(R.layout.item_account_record, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Setting refreshState before the request makes onSuccess replace the list rather than
        // append to it. As a result, each return to the screen reloads from page 1.
        refreshState = Constant.RefreshState.STATE_REFRESH;
        page = 1;
        getRefreshData();
    }

    @Override
    public void getLoadData(int page) {
        this.nowpage = String.valueOf(page);
        myBalanceRecordPresenter();
    }

    @Override
    public void getRefreshData() {
        this.nowpage = "1";
        myBalanceRecordPresenter();
    }

    public void myBalanceRecordPresenter() {
        MyBalanceRecordPresenter myOrdersPresenter = new MyBalanceRecordPresenter(this);
        // The token is the lowercase MD5 of the parameter string built from id and page, salted
        // with mTime plus Constant.REQUESTKEY. The same mTime is sent along with the request.
        String mTime = String.valueOf(System.currentTimeMillis());
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", Constant.UID);
        mMap.put("page", nowpage);
        String mToken =   EncryptUtils.encryptMD5ToString
                (StringUtil.getKeyValues(mMap), mTime + Constant.REQUESTKEY).toLowerCase();
        myOrdersPresenter.MyBalanceRecord(mTime, mToken, Constant.UID, nowpage);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof MyBalanceRecordBean) {
            MyBalanceRecordBean listBean = (MyBalanceRecordBean) data;
            // A reply with any code other than "200" changes nothing, neither the list nor the
            // load-more state.
            if (listBean.getCode().equals("200")) {//获取到数据
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {//下拉刷新
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(listBean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {//上拉加载
                    this.data.addAll(listBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page shows the no-more state. A non-empty page completes the load and
                // allows the next one; for example, page 3 with 0 items ends paging.
                if (listBean.getData().size() > 0) {//获取到数据
                    mAdapter.loadMoreComplete();
                } else {//没有更多
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // A failure shows its message and puts load-more into its failed state, even when the
        // failed request was a refresh.
        ToolUtil.showTip(msg);
        mAdapter.loadMoreFail();
    }
}
