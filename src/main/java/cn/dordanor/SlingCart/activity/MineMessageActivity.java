/*
 * Shows the user's message list on the shared recycler screen. MyNewsAdapter renders the data
 * list, and both pull-to-refresh and load-more funnel into myNewsPresenter, which builds a signed
 * request for the page held in nowpage. The presenter answers through the BaseView callbacks.
 * onSuccess then replaces the list when refreshState, kept by the base class, is refresh, and
 * appends to it otherwise. Every onResume forces a refresh back to page 1.
 */
package cn.dordanor.SlingCart.activity;

import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MyNewsAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.MyNewsBean;
import cn.dordanor.SlingCart.myretrofit.present.MyNewsPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineMessageActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * Backing list shared with the adapter. It is changed in place and the adapter notified
     * afterwards, so it must not be reassigned.
     */
    private List<MyNewsBean.Data> data=new ArrayList<>();
    /**
     * Page number sent to the server, kept as a string.
     */
    private String nowpage = "1";

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new MyNewsAdapter(R.layout.item_message,data);
    }

    @Override
    protected String getContent() {
        return "消息";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_base_recycler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets refresh mode before requesting, so onSuccess clears the old rows instead of
        // appending to them.
        refreshState = Constant.RefreshState.STATE_REFRESH;
        page = 1;
        getRefreshData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void getLoadData(int page) {
        // For example, page 3 is sent as "3".
        nowpage = page+"";
        myNewsPresenter();
    }

    @Override
    public void getRefreshData() {
        nowpage = "1";
        myNewsPresenter();
    }

    public void myNewsPresenter() {
        MyNewsPresenter myNewsPresenter = new MyNewsPresenter(this);
        String time =System.currentTimeMillis()+"";
        // Only id and page are signed. The timestamp is part of the MD5 salt, so the same time
        // string must be passed to MyNews.
        Map map = new HashMap();
        map.put("id", Constant.UID);
        map.put("page", nowpage);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        myNewsPresenter.MyNews(time,sign, Constant.UID,nowpage);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String err) {
        // Every failure is reported to the adapter as a failed load-more, including failures
        // during a refresh.
        mAdapter.loadMoreFail();
    }

    @Override
    public void onSuccess(Object data) {
        //真正执行逻辑操作
        if (data instanceof MyNewsBean) {
            MyNewsBean bean = (MyNewsBean) data;
            // A response with a code other than "200" changes nothing.
            if (bean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // On refresh, the old rows are dropped before the new page is added.
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    this.data.addAll(bean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page ends load-more; any returned row leaves load-more open for the
                // next page.
                if (bean.getData().size()>0){
                    mAdapter.loadMoreComplete();
                }else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }
}
