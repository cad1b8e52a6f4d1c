/*
 * A one-field text editor: the heading and hint come from the caller's "title" extra, and any
 * earlier text is loaded into the field. The title bar's right button sends the trimmed text back
 * and closes the page.
 */
package cn.dordanor.SlingCart.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseTitleActivity;
import cn.dordanor.SlingCart.util.EmptyUtil;

/**
 * 填写一段说明文字（项目详情、从业经验、求职意向）。
 * 传入 "title" 作标题、可选 "data" 作原有内容；保存时以 "projectdetails" 返回，直接返回则不带结果。
 */
public class ProjectInstructionsActivity extends BaseTitleActivity {
    private EditText et_content;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_project_instructions;
    }

    @Override
    protected String getContent() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.setHint("请填写" + getContent());
        String data = getIntent().getStringExtra("data");
        if (!EmptyUtil.isEmpty(data)) {
            et_content.setText(data);
            // The cursor is placed after the loaded text, so typing adds to the end instead of
            // inserting at the start.
            et_content.setSelection(data.length());
        }
        titleRight.setText("保存");
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("projectdetails", et_content.getText().toString().trim());
                // The result code is 1, not RESULT_OK (-1), so callers must compare resultCode
                // with 1. Input made only of whitespace comes back as an empty string because of
                // trim().
                setResult(1, intent);
                finish();
            }
        });
    }
}
