/*
 * Shows the user's bank cards as a paged list. It opens MineBankCardAddActivity empty from the
 * title-bar add text, or filled with a card's fields from an item's edit button. Requests go
 * through MyBankCardListPresenter with the user id, the page, a timestamp and a lowercase MD5
 * token over id and page. The reply comes back in onSuccess or onFailed. Because onResume always
 * reloads page 1 in refresh mode, coming back from the add or edit screen shows the list as the
 * server now returns it.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.BankCardAdapter;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;
import cn.dordanor.SlingCart.myretrofit.present.MyBankCardListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc：银行卡列表。
 */
public class MineBankCardActivity extends BaseRecyclerActivity implements BaseView {

    /**
     * Made visible in initTitle as the add action, which onViewClicked handles.
     */
    @BindView(R.id.titleRight)
    TextView titleRight;

    /**
     * Cards in the order they were received, across all loaded pages. onItemChildClick reads the
     * entry at the clicked position.
     */
    private List<MyBankCardListBean.Data> data = new ArrayList<>();
    private String nowpage = "1";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_bankcard;
    }

    /**
     * super.initTitle runs first, then the right title view is shown with the add label.
     */
    @Override
    public void initTitle() {
        super.initTitle();
        titleRight.setVisibility(View.VISIBLE);
        titleRight.setText("添加");
    }

    @Override
    protected String getContent() {
        return "银行卡";
    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new BankCardAdapter(R.layout.item_bank_card, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // page and refreshState are reset before the request, so onSuccess replaces the list and
        // later load-more calls count on from page 1.
        page = 1;
        refreshState = Constant.RefreshState.STATE_REFRESH;
        getRefreshData();
    }

    @Override
    public void getLoadData(int page) {
        this.nowpage = String.valueOf(page);
        myBankCardListPresenter();
    }

    @Override
    public void getRefreshData() {
        this.nowpage = "1";
        myBankCardListPresenter();
    }

    public void myBankCardListPresenter() {
        MyBankCardListPresenter myOrdersPresenter = new MyBankCardListPresenter(this);
        String mTime = String.valueOf(System.currentTimeMillis());
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", Constant.UID);
        mMap.put("page", nowpage);
        // The token is the MD5 of the id and page string, salted with mTime plus
        // Constant.REQUESTKEY and lowercased. The same mTime is sent with it.
        String mToken =   EncryptUtils.encryptMD5ToString
                (StringUtil.getKeyValues(mMap), mTime + Constant.REQUESTKEY).toLowerCase();
        myOrdersPresenter.MyBankCardList(mTime, mToken, Constant.UID, nowpage);
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the edit button is handled. It passes the clicked card's BCId, BCNumber, BCUser,
        // BCPhone and BCName as extras under those same names. Other child views do nothing.
        switch (view.getId()) {
            case R.id.click_editor:
                Intent intent = new Intent(this, MineBankCardAddActivity.class);
                intent.putExtra("BCId", data.get(position).BCId);
                intent.putExtra("BCNumber", data.get(position).BCNumber);
                intent.putExtra("BCUser", data.get(position).BCUser);
                intent.putExtra("BCPhone", data.get(position).BCPhone);
                intent.putExtra("BCName", data.get(position).BCName);
                startActivity(intent);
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
    public void onSuccess(Object data) {
        if (data instanceof MyBankCardListBean) {
            MyBankCardListBean listBean = (MyBankCardListBean) data;
            // Only code "200" updates the list. A refresh clears the list first, while a load-more
            // appends to it.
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
                // Zero items ends paging with loadMoreEnd. Otherwise loadMoreComplete lets the
                // next page load; for example, page 2 with 5 cards allows page 3 to be requested.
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
        // Shows the error and marks load-more as failed, whatever kind of request it was.
        ToolUtil.showTip(msg);
        mAdapter.loadMoreFail();
    }

    @OnClick(R.id.titleRight)
    public void onViewClicked() {
        OpenUtil.openActivity(mContext, MineBankCardAddActivity.class);
    }
}
