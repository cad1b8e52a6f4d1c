/*
 * Edits or adds a bank card. onCreate prefills four text fields from intent extras, and the commit
 * button reads them back and refuses to submit while any is empty. addBankCardPresenter then signs
 * the values and hands them to AddBankCardPresenter. Replies come back through the BaseView
 * callbacks, and onSuccess closes the screen only when the code is "200".
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.present.AddBankCardPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：我的-银行卡页面</p>
 */

public class MineBankCardAddActivity extends BaseTitleActivity implements BaseView {
    @BindView(R.id.et_bankCard)
    EditText et_bankCard;
    @BindView(R.id.et_bankUserName)
    EditText et_bankUserName;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_bank)
    EditText et_bank;

    /**
     * Stays empty when no existing card id was passed in, so the request then carries an empty
     * BCId.
     */
    private String BCId = "";

    private String BCNumber = "";
    private String BCUser = "";
    private String BCPhone = "";
    private String BCName = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BCId = getIntent().getStringExtra("BCId");
        BCNumber = getIntent().getStringExtra("BCNumber");
        BCUser = getIntent().getStringExtra("BCUser");
        BCPhone = getIntent().getStringExtra("BCPhone");
        BCName = getIntent().getStringExtra("BCName");
        // Only BCId is normalised here. The other fields may be null at this point, but
        // onViewClicked overwrites them from the EditTexts before anything is sent.
        if (BCId == null) {
            BCId = "";
        }
        et_bankCard.setText(BCNumber);
        et_bankUserName.setText(BCUser);
        et_mobile.setText(BCPhone);
        et_bank.setText(BCName);
    }

    @Override
    protected String getContent() {
        return "添加银行卡";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mine_bankcard_add;
    }

    @OnClick(R.id.click_commit)
    public void onViewClicked() {
        // The values are read again from the views, so any edits the user made to the prefilled
        // text are what get submitted.
        BCNumber = et_bankCard.getText().toString();
        BCUser = et_bankUserName.getText().toString();
        BCPhone = et_mobile.getText().toString();
        BCName = et_bank.getText().toString();
        // The checks run in screen order and stop at the first empty field, so each tap shows at
        // most one tip.
        if (EmptyUtil.isEmpty(BCNumber)) {
            ToolUtil.showTip("请输入银行卡号");
            return ;
        }
        if (EmptyUtil.isEmpty(BCUser)) {
            ToolUtil.showTip("请输入持卡人姓名");
            return ;
        }
        if (EmptyUtil.isEmpty(BCPhone)) {
            ToolUtil.showTip("请输入持卡人手机号");
            return ;
        }
        if (EmptyUtil.isEmpty(BCName)) {
            ToolUtil.showTip("请输入开户行");
            return ;
        }
        addBankCardPresenter();
    }

    /**
     * 添加银行卡
     *
     */
    public void addBankCardPresenter() {
        // A new presenter is made for each submission, with this activity as the view that
        // receives its callbacks.
        AddBankCardPresenter addBankCardPresenter = new AddBankCardPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> mapsign = new HashMap<>();
        mapsign.put("id", Constant.UID);
        mapsign.put("BCId", BCId);
        mapsign.put("BCNumber", BCNumber);
        mapsign.put("BCUser", BCUser);
        mapsign.put("BCPhone", BCPhone);
        mapsign.put("BCName", BCName);
        // The user id and all five card fields are signed. The timestamp goes into the salt as
        // well as being sent, so the digest is tied to that exact time value.
        String keyValues = StringUtil.getKeyValues(mapsign);
        String newKey = EncryptUtils.encryptMD5ToString(keyValues, time + Constant.REQUESTKEY);
        // Lowercased so the signature is always sent as lowercase hex.
        String einkey = newKey.toLowerCase();
        addBankCardPresenter.AddBankCard(time, einkey, Constant.UID, BCId, BCNumber, BCUser, BCPhone, BCName);
    }

    /**
     * 请求添加银行卡返回
     *
     * @param response
     */
    @Override
    public void onSuccess(Object response) {
        // Replies of other types are ignored. For a non-200 code the message is shown but the
        // screen stays open so the user can correct the input.
        if (response instanceof BaseBean) {
            BaseBean bankCardAddBean = (BaseBean) response;
            if (bankCardAddBean.getCode().equals("200")) {
                ToolUtil.showTip(bankCardAddBean.getMessage());
                finish();
            } else {
                ToolUtil.showTip(bankCardAddBean.getMessage());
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
    public void onFailed(String msg) {

    }
}
