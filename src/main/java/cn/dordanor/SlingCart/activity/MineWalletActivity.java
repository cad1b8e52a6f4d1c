/*
 * Shows the user's wallet balance and leads to the withdrawal, record and MineWithdrawActivity
 * screens. Each time the screen resumes, it sends a balance request signed with a timestamped MD5
 * key. The presenter reports back through onSuccess, which shows the balance and keeps it in a
 * field when the code is "200". The withdrawal button passes that kept value to
 * MineWithdraw1Activity as the "balance" extra, so the extra is empty until a successful reply
 * arrives.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.bean.MyBalanceBean;
import cn.dordanor.SlingCart.myretrofit.present.MyBalancePresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.util.OpenUtil;
import cn.dordanor.SlingCart.util.StringUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的钱包
 */
public class MineWalletActivity extends BaseTitleActivity implements cn.dordanor.SlingCart.myretrofit.view.BaseView{
    @BindView(R.id.tv_total)
    TextView tvTotal;
    /**
     * Holds the last balance text returned by the server. It stays empty until a request succeeds.
     */
    private String balance = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_wallet;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation reloads the amount each time the user
        // comes back from another screen.
        myBalancePresenter();
    }
    @Override
    protected String getContent() {

        return "钱包";

    }

    @OnClick({R.id.click_withdraw, R.id.click_recoed, R.id.click_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_withdraw:
                Intent intent = new Intent(this,MineWithdraw1Activity.class);
                // MineWithdraw1Activity reads this extra in onCreate and shows it as the available
                // amount.
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
            case R.id.click_recoed:
                OpenUtil.openActivity(mContext, MineAccountRecordActivity.class);
                break;
            case R.id.click_recharge:
                OpenUtil.openActivity(mContext, MineWithdrawActivity.class);
                break;
        }
    }

    public void myBalancePresenter() {
        MyBalancePresenter myBalancePresenter = new MyBalancePresenter(this);
        String timestamp = String.valueOf(System.currentTimeMillis());

        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.UID);
        // The key is the MD5 of the StringUtil.getKeyValues string salted with the same timestamp
        // plus Constant.REQUESTKEY, in lowercase hex. The map therefore holds the same id that is
        // sent below.
        String key = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase();
        myBalancePresenter.MyBalance(timestamp, key
                , Constant.UID);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(Object data) {
        // Other result types are ignored, and a code other than "200" leaves the previous balance
        // on screen.
        if (data instanceof MyBalanceBean) {
            MyBalanceBean myBalanceBean = (MyBalanceBean) data;
            if (myBalanceBean.getCode().equals("200")){
                tvTotal.setText(myBalanceBean.getData().balance);
                balance = myBalanceBean.getData().balance;
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }
}
