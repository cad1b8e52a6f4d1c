/*
 * Feedback screen that reads a title and content and checks that neither is empty. It then sends
 * them through FeedbackPresenter together with a timestamp and a signature. The presenter reports
 * back through the BaseView callbacks, and only onSuccess shows anything.
 */
package cn.dordanor.SlingCart.activity.adapter;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.myretrofit.present.FeedbackPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class MineSettingFeedBackActivity extends BaseTitleActivity implements BaseView {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.click_commit)
    RelativeLayout clickCommit;
    /**
     * Set from the input fields on each commit tap, then read by feedbackPresenter(), so that
     * method must run after onViewClicked() fills them.
     */
    private String title = "";
    private String content = "";

    @Override
    protected String getContent() {
        return "意见反馈";
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }


    /**
     * The title is checked before the content, so with both fields empty only the title prompt
     * appears; either empty field stops the request.
     */
    @OnClick(R.id.click_commit)
    public void onViewClicked() {
        title = et_title.getText().toString();
        content = et_content.getText().toString();
        if (EmptyUtil.isEmpty(title)) {
            ToolUtil.showTip("请输入反馈标题");
            return;
        }
        if (EmptyUtil.isEmpty(content)) {
            ToolUtil.showTip("请输入反馈内容");
            return;
        }

        feedbackPresenter();

    }

    public void feedbackPresenter() {
        FeedbackPresenter feedbackPresenter = new FeedbackPresenter(this);
        // One timestamp is used both as a request parameter and in the signature salt, so both
        // must come from the same value.
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map map = new HashMap();
        // The map holds the same id, title and content values that are sent below;
        // StringUtil.getKeyValues flattens it into the string that is signed.
        map.put("id", Constant.UID);
        map.put("title", title);
        map.put("content", content);

        // The signature is an MD5 hex of that flattened string, salted with the timestamp followed
        // by Constant.REQUESTKEY, then lowercased.
        feedbackPresenter.Feedback(
                timestamp,
                EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), timestamp + Constant.REQUESTKEY).toLowerCase(),
                Constant.UID,
                title,
                content);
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

    /**
     * Whether the code is 200 or not, the server's message is shown as a tip; results that are not
     * BaseBean show nothing.
     */
    @Override
    public void onSuccess(Object bean) {

        if (bean instanceof BaseBean) {
            BaseBean bean1 = (BaseBean) bean;
            if (bean1.getCode().equals("200")) {
                ToolUtil.showTip(bean1.getMessage());
            } else {
                ToolUtil.showTip(bean1.getMessage());
            }
        }
    }
}
