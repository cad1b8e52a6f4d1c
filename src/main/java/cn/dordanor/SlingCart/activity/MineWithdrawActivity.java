/*
 * Shows an amount field and two payment options whose icons work as a pair of radio marks.
 * Choosing an option gives its icon service_select2 and gives the other icon service_select.
 */
package cn.dordanor.SlingCart.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;

/**
 * 充值余额
 */
public class MineWithdrawActivity extends BaseTitleActivity {

    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_withdraw;
    }

    @Override
    protected String getContent() {

        return "充值余额";

    }

    @OnClick({R.id.click_zfb, R.id.click_wx, R.id.click_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.click_zfb:
                // Both icons are set on every option click, so after any click exactly one option
                // shows as selected; before the first click, neither does.
                ivZfb.setBackgroundResource(R.mipmap.service_select2);
                ivWx.setBackgroundResource(R.mipmap.service_select);

                break;
            case R.id.click_wx:
                ivWx.setBackgroundResource(R.mipmap.service_select2);
                ivZfb.setBackgroundResource(R.mipmap.service_select);
                break;
            case R.id.click_commit:
                break;
        }
    }


}
