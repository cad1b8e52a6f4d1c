/*
 * Change-password form. On commit it reads the old password and the new one entered twice. It
 * stops with a tip at the first empty field or when the two new entries differ; otherwise it sends
 * the request through ModifyPwdPresenter. Both passwords are hashed as the MD5 of the text
 * followed by the request key before they are signed and sent. The presenter reports back through
 * onSuccess, which closes the screen on code "200" and otherwise only shows the server message.
 */
package cn.dordanor.SlingCart.activity;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.present.ModifyPwdPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class MineSettingChangePassActivity extends BaseTitleActivity implements BaseView {


    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.et_pass1)
    EditText etPass1;
    @BindView(R.id.et_pass11)
    EditText etPass11;
    @BindView(R.id.click_commit)
    RelativeLayout clickCommit;

    /**
     * The latest form values, copied from the inputs on each commit and read by
     * modifyPwdPresenter.
     */
    private String oldpwd = "";
    private String newpwd = "";
    private String newpwdtwo = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_change_pass;
    }


    @OnClick(R.id.click_commit)
    public void onViewClicked() {
        oldpwd = etPass.getText().toString();
        newpwd = etPass1.getText().toString();
        newpwdtwo = etPass11.getText().toString();
        // The checks run in field order, so only the first problem found is shown.
        if (!StringUtil.stringNotNull(oldpwd)){
            ToolUtil.showTip("请输入原密码");
            return;
        }
        if (!StringUtil.stringNotNull(newpwd)){
            ToolUtil.showTip("请输入新密码");
            return;
        }
        if (!StringUtil.stringNotNull(newpwdtwo)){
            ToolUtil.showTip("请输入确认密码");
            return;
        }
        // Only the two new entries are compared with each other.
        if (!newpwd.equals(newpwdtwo)) {
            ToolUtil.showTip("新密码请保持一致");
            return;
        }
        modifyPwdPresenter();
    }

    @Override
    protected String getContent() {
        return "修改密码";
    }

    public void modifyPwdPresenter() {
        ModifyPwdPresenter modifyPwdPresenter = new ModifyPwdPresenter(this);
        String time = System.currentTimeMillis() + "";
        Map map = new HashMap();
        map.put("id",Constant.UID);
        // The map holds the hashed passwords, the same values passed to ModifyPwd, so the
        // signature covers exactly what is sent.
        map.put("oldPwd", EncryptUtils.encryptMD5ToString(oldpwd+Constant.REQUESTKEY).toLowerCase());
        map.put("newPwd", EncryptUtils.encryptMD5ToString(newpwd+Constant.REQUESTKEY).toLowerCase());
        // Salts with the timestamp followed by the request key; the same time string goes to
        // ModifyPwd.
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        modifyPwdPresenter.ModifyPwd(time,sign, Constant.UID,EncryptUtils.encryptMD5ToString(oldpwd+Constant.REQUESTKEY).toLowerCase(),EncryptUtils.encryptMD5ToString(newpwd+Constant.REQUESTKEY).toLowerCase());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onFailed(String err) {

    }

    @Override
    public void onSuccess(Object data) {
        //真正执行逻辑操作
        if (data instanceof BaseBean) {
            BaseBean bean = (BaseBean) data;
            // The screen closes only on code "200"; otherwise the form stays open with the typed
            // values so the user can try again.
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
                finish();
            }else {
                ToolUtil.showTip(bean.getMessage());
            }
        }

    }

    @Override
    public void showLoading() {

    }
}
