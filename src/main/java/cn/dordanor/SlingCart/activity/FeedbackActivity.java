/*
 * Collects a feedback title and body, caps the body at 200 characters with a live count, and posts
 * both in a signed request through FeedbackPresenter. Taps reach onViewClicked, which checks that
 * both fields are non-empty before feedbackPresenter builds the timestamp and signature. The
 * presenter answers through the BaseView callbacks, and onSuccess closes the screen only when the
 * returned code is "200". The text watcher is registered in initData, so the count and the cap
 * apply from the first edit after that call.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;
import cn.dordanor.SlingCart.myretrofit.present.FeedbackPresenter;
import cn.dordanor.SlingCart.myretrofit.view.BaseView;
import cn.dordanor.SlingCart.retrofit.bean.BaseBean;
import cn.dordanor.SlingCart.util.EmptyUtil;
import cn.dordanor.SlingCart.util.StringUtil;
import cn.dordanor.SlingCart.util.ToolUtil;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivty implements BaseView {
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.click_commit)
    RelativeLayout click_commit;
    @BindView(R.id.titleContent)
    TextView titleContent;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Hold the last submitted values, refilled from the inputs on every commit tap before
     * validation.
     */
    private String title = "";
    private String content = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titleContent is a bound field, so this line relies on the views being bound by the time
        // super.onCreate returns.
        titleContent.setText("意见反馈");
    }

    @Override
    protected void initData() {
        super.initData();
        et_content.addTextChangedListener(new TextWatcher() {
            // temp holds the text passed to the latest onTextChanged, which runs before
            // afterTextChanged for the same edit; editStart and editEnd hold the selection read at
            // the start of afterTextChanged.
            private CharSequence temp;
            private int editStart;
            private int editEnd;
            /**
             * 输入文本之后调用此方法，超过 200 字时删掉多出的字符
             * @param editable
             */
            public void afterTextChanged(Editable editable) {
                editStart = et_content.getSelectionStart();
                editEnd = et_content.getSelectionEnd();
                // The counter shows the full length, so it can read 201 for a moment; the setText
                // below runs this watcher again, and that pass writes the trimmed count of 200.
                tv_num.setText(String.valueOf(temp.length()));
                if (temp.length() > 200) {
                    // Removes the single character just before the cursor; for example, with 200
                    // characters and the cursor at 50, typing one more gives length 201 and
                    // editStart 51, so delete(50, 51) drops only the new character.
                    editable.delete(editStart - 1, editEnd);
                    int tempSelection = editStart;
                    // Writing the edited text back moves the cursor, so it is set again to the
                    // saved editStart index.
                    et_content.setText(editable);
                    et_content.setSelection(tempSelection);
                    ToolUtil.showTip("你输入的字数已达到上限了！");
                }
            }

            /**
             * 输入文本之前调用此方法
             */
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            /**
             * 输入文本中调用此方法
             * @param charSequence 输入后的文字
             */
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                temp = charSequence;
            }
        });
    }

    @OnClick({R.id.click_commit, R.id.titleLeft})
    public void onViewClicked(View view) {
        // Commit validates and sends; the left title button closes the screen without sending.
        switch (view.getId()) {
            case R.id.click_commit:
                title = et_title.getText().toString();
                content = et_content.getText().toString();
                // The title is checked before the content, so only the first missing field is
                // reported.
                if (EmptyUtil.isEmpty(title)) {
                    ToolUtil.showTip("请输入反馈标题");
                    return;
                }
                if (EmptyUtil.isEmpty(content)) {
                    ToolUtil.showTip("请输入反馈内容");
                    return;
                }
                feedbackPresenter(title, content);
                break;
            case R.id.titleLeft:
                finish();
                break;
        }
    }


    /**
     * The id, title and content go into a map that StringUtil.getKeyValues turns into one string.
     * The MD5 of that string, salted with the millisecond timestamp plus Constant.REQUESTKEY and
     * lower-cased, becomes sign. The same time, uid, title and content are passed to the
     * presenter, so they must match what was hashed. A new presenter is made on each call.
     */
    public void feedbackPresenter(String title, String content) {
        FeedbackPresenter feedbackPresenter = new FeedbackPresenter(this);
        String time = String.valueOf(System.currentTimeMillis());
        Map<String, String> map = new HashMap<>();
        map.put("id", Constant.UID);
        map.put("title", title);
        map.put("content", content);
        String sign = EncryptUtils.encryptMD5ToString(StringUtil.getKeyValues(map), time + Constant.REQUESTKEY).toLowerCase();
        feedbackPresenter.Feedback(time, sign, Constant.UID, title, content);
    }

    @Override
    public void onSuccess(Object baseBean) {
        // Results of any other type are ignored.
        if (baseBean instanceof BaseBean) {
            BaseBean bean = (BaseBean) baseBean;
            // The code is compared as a string; only "200" closes the screen, and any other code
            // only shows the server message.
            if (bean.getCode().equals("200")) {
                ToolUtil.showTip(bean.getMessage());
                FeedbackActivity.this.finish();
            } else {
                ToolUtil.showTip(bean.getMessage());
            }
        }
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
