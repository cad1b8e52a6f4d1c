/*
 * Shows a paged news list with pull-to-refresh and load-more, and opens a web page for a tapped
 * item. The base class calls initData, getRefreshData and getLoadData. Each one sets the page in
 * nowpage and calls newsListPresenter, which signs the request and passes it to a new presenter.
 * The presenter answers through onSuccess or onFailed. These fill the shared data list the adapter
 * was built on and tell the adapter whether more pages remain.
 */
package cn.dordanor.SlingCart.activity.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.WebViewActivity;
import cn.dordanor.SlingCart.activity.adapter.NewsAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerFragment;
import cn.dordanor.SlingCart.myretrofit.bean.NewsListBean;
import cn.dordanor.SlingCart.myretrofit.present.NewsListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.StringUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainFragment2 extends BaseRecyclerFragment implements BaseView {

    private List rows;

    /**
     * Page to request, kept as text because it is sent and signed as a request parameter; starts
     * at the first page.
     */
    private String nowpage = "1";

    /**
     * The adapter is built on this list, so what the list shows is whatever is here after
     * notifyDataSetChanged.
     */
    private List<NewsListBean.Data> data = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.fragment_main2;
    }

    @Override
    protected void initData() {
        newsListPresenter();
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof NewsListBean) {
            NewsListBean bean =(NewsListBean) obj;
            // A reply with any other code changes neither the list nor the load-more state.
            if (bean.getCode().equals("200")) {
                // A refresh replaces the list and a load-more appends to it. With 10 items shown
                // and a 10-item page, a refresh leaves 10 items and a load-more leaves 20.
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
                // An empty page ends paging; a page with any items keeps load-more active for the
                // next page.
                if (bean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onFailed(String msg) {
        // Only the load-more state is updated on failure; the list itself is left unchanged.
        mAdapter.loadMoreFail();
    }

    @Override
    public void hideLoading() {

    }

    @NonNull
    @Override
    public BaseQuickAdapter getOrderAdapter() {
        return new NewsAdapter(R.layout.item_news, data);
    }

    @Override
    protected void getLoadData(int index) {
        nowpage = String.valueOf(index);
        newsListPresenter();
    }

    @Override
    protected void getRefreshData() {
        nowpage = String.valueOf(1);
        newsListPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_news:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // position indexes data, the adapter's own list, so it picks the item of the
                // tapped row.
                intent.putExtra("id",data.get(position).id);
                startActivity(intent);
                break;
            default:break;
        }
    }

    public void newsListPresenter() {
        NewsListPresenter presenter = new NewsListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String location = Constant.longitude + ","  + Constant.latitude;

        Map map = new HashMap<>();
        map.put("page",nowpage);
        map.put("cid",Constant.CityId);

        // The page and city id form a key string, hashed with MD5 using the timestamp followed by
        // the request key as salt. The lowercase hex digest is sent together with that same
        // timestamp.
        String keyString = StringUtil.getKeyValues(map);
        String keyValue = EncryptUtils.encryptMD5ToString(keyString, timestamp + Constant.REQUESTKEY);

        presenter.NewsList(timestamp, keyValue.toLowerCase(), nowpage, Constant.CityId);
    }
}
