/*
 * Lets the user request a withdrawal. It shows the balance passed in by the wallet screen, lists
 * the user's bank cards page by page for a single choice, and fetches the minimum withdrawal
 * amount. All three server calls report through onSuccess, which tells them apart by result type:
 * card pages are merged into the shared data list, the minimum is kept as text, and a successful
 * withdrawal reply closes the screen. The commit button checks the amount, the chosen card and the
 * minimum, in that order, before sending the withdrawal with the chosen card's BCId.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.adapter.MyBankCardListAdapter1;
import cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity;
import cn.dordanor.SlingCart.myretrofit.bean.LeastWithdrawBean;
import cn.dordanor.SlingCart.myretrofit.bean.MyBankCardListBean;
import cn.dordanor.SlingCart.myretrofit.present.ApplyWithdrawCashPresenter;
import cn.dordanor.SlingCart.myretrofit.present.LeastWithdrawPresenter;
import cn.dordanor.SlingCart.myretrofit.present.MyBankCardListPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请提现
 */
public class MineWithdraw1Activity extends cn.dordanor.SlingCart.activity.base.BaseRecyclerActivity implements cn.dordanor.SlingCart.myretrofit.view.BaseView {
    /**
     * This list backs the card adapter. It is changed in place and the adapter is then notified,
     * so it must stay the same instance.
     */
    private List<MyBankCardListBean.Data> data = new ArrayList<>();
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The page number as text, used both in the signed parameters and in the request itself.
     */
    private String nowpage = "1";
    @BindView(R.id.tv_account)
    TextView tv_account;
    /**
     * The minimum withdrawal amount as text. It stays empty until its request returns "200", and
     * while it is empty commit is refused.
     */
    private String LeastWithdraw = "";
    /**
     * The chosen card's BCId, or empty when no card is chosen.
     */
    private String BCId = "";
    private String money = "";
    private TagFlowLayout id_flowlayout;

    /**
     * Index in data of the checked card; it is -1 before the first choice.
     */
    private int positionselscted = -1;
    private String balance = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_withdraw1;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myBankCardListPresenter();
        // Because this is requested at creation, a commit pressed before the reply arrives is
        // refused by the check for an empty LeastWithdraw.
        LeastWithdrawPresenter();

        // Comes from the "balance" extra that MineWalletActivity passes, and is shown as it is
        // without a new request.
        balance = getIntent().getStringExtra("balance");
        tv_account.setText(balance);
        id_flowlayout = findViewById(R.id.id_flowlayout);

    }

    @NonNull
    @Override
    public BaseQuickAdapter getMineOrderAdapter() {
        return new MyBankCardListAdapter1(R.layout.item_account_bank_card, data);
    }

    @Override
    public void getLoadData(int page) {
        // onSuccess appends this page unless the base class's refreshState marks a refresh.
        nowpage = String.valueOf(page);
        myBankCardListPresenter();

    }

    @Override
    public void getRefreshData() {
        nowpage = String.valueOf(1);
        myBankCardListPresenter();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.click_bank) {
            // The old row is unchecked only when a card is already chosen. While BCId is empty,
            // positionselscted may be -1 or left over from before a refresh, so only the tapped
            // row is checked. Example: tapping row 2 first checks it; tapping row 0 next unchecks
            // row 2, checks row 0 and sets positionselscted to 0.
            if (!BCId.equals("") && positionselscted < data.size()) {
                BCId = data.get(position).BCId;
                data.get(positionselscted).setCheck(false);
                data.get(position).setCheck(true);
                positionselscted = position;

            } else {
                BCId = data.get(position).BCId;
                data.get(position).setCheck(true);
                positionselscted = position;
            }
           mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected String getContent() {
        return "申请提现";
    }


    public void myBankCardListPresenter() {
        MyBankCardListPresenter myBankCardListPresenter = new MyBankCardListPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("page", nowpage);
        // Signed over id and page: the MD5 of the getKeyValues string salted with the timestamp
        // plus Constant.REQUESTKEY, in lowercase hex.
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        myBankCardListPresenter.MyBankCardList(timestamp, key
                , Constant.UID, nowpage);
    }

    public void LeastWithdrawPresenter() {
        LeastWithdrawPresenter leastWithdrawPresenter = new LeastWithdrawPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());


        // This request has no parameters, so the digest covers only the timestamp and
        // Constant.REQUESTKEY.
        String key = EncryptUtils.encryptMD5ToString(timestamp + Constant.REQUESTKEY).toLowerCase();
        leastWithdrawPresenter.LeastWithdraw(timestamp, key
        );
    }

    public void applyWithdrawCashPresenter() {
        ApplyWithdrawCashPresenter applyWithdrawCashPresenter = new ApplyWithdrawCashPresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.UID);
        // money and BCId were set earlier by the commit handler and the card clicks.
        map.put("money", money);
        map.put("BCId", BCId);
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        applyWithdrawCashPresenter.ApplyWithdrawCash(timestamp, key
                , Constant.UID, money, BCId);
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
            MyBankCardListBean myBankCardListBean = (MyBankCardListBean) data;
            if (myBankCardListBean.getCode().equals("200")) {
                if (refreshState == Constant.RefreshState.STATE_REFRESH) {
                    // The new rows are unchecked, so the pick is dropped with the old ones.
                    BCId = "";
                    if (this.data.size() != 0) {
                        this.data.clear();
                    }
                    this.data.addAll(myBankCardListBean.getData());

                    mAdapter.notifyDataSetChanged();
                } else {

                    this.data.addAll(myBankCardListBean.getData());
                    mAdapter.notifyDataSetChanged();
                }
                // An empty page ends load-more; a non-empty page lets the adapter ask for the next
                // one.
                if (myBankCardListBean.getData().size() > 0) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();

                }
            }
        } else if (data instanceof BaseBean) {
            BaseBean baseBean = (BaseBean) data;
            // A BaseBean result always shows its message, and code "200" also closes the screen.
            if (baseBean.getCode().equals("200")) {

                ToolUtil.showTip(baseBean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(baseBean.getMessage());
            }
        } else if (data instanceof LeastWithdrawBean) {
            LeastWithdrawBean leastWithdrawBean = (LeastWithdrawBean) data;
            if (leastWithdrawBean.getCode().equals("200")) {

                LeastWithdraw = leastWithdrawBean.getData();
            }
        }
    }

    @Override
    public void onFailed(String msg) {
        // Every failed request, including the minimum and withdrawal calls, also marks load-more
        // as failed.
        ToolUtil.showTip(msg);
        mAdapter.loadMoreFail();
    }

    @OnClick(R.id.click_commit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_commit:
                money = etMoney.getText().toString();
                if (EmptyUtil.isEmpty(money)) {
                    ToolUtil.showTip("请输入提现金额");
                    return;
                }
                if (EmptyUtil.isEmpty(BCId)) {
                    ToolUtil.showTip("请选择提现的银行卡");
                    return;
                }
                if (EmptyUtil.isEmpty(LeastWithdraw)) {
                    ToolUtil.showTip("获取提现最低额度失败，请稍候再试");
                    return;

                }else
                {
                    try {
                        // Example: an amount of "50" with a minimum of "100" gives 50.0 < 100.0
                        // and is refused, while "100" passes. A non-numeric amount or minimum
                        // throws NumberFormatException and is reported as a missing amount.
                        if (Double.parseDouble(money) < Double.parseDouble(LeastWithdraw)) {
                            ToolUtil.showTip("你输入的提现金额低于提现最低额度");
                            return;

                        }
                    } catch (NumberFormatException e) {
                        ToolUtil.showTip("请输入提现金额");
                        return;
                    }
                    applyWithdrawCashPresenter();
                }



                break;
        }
    }
}
