/*
 * The constructor inflates dialog_contact_tel and sends clicks from both buttons to the one
 * onClick, which tells them apart by view id. The text setters only write into the views, so they
 * work before or after show. Both listeners are optional: a button without one just closes the
 * dialog.
 */
package cn.dordanor.SlingCart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;

/**
 * 通用确认框。默认是拨打电话的样式：标题“拨打电话”，内容为电话号码，按钮“呼叫”（confirm）和“取消”（cancel）。
 * 其他确认场景通过 setTitle/setContent/setConfirm/setCancel 改写文字，setVisiable 控制标题是否显示。
 * 两个按钮先回调各自的监听，再关闭对话框。
 */
public class ContactTelDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_confirm;
    private TextView tv_cancel;
    private OnConfirmListener mOnConfirmListener;
    private OnCancelListener mOnCancelListener;

    public ContactTelDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_contact_tel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Calls that pass a String reach this method and change tv_title. A CharSequence argument
     * would resolve to Dialog.setTitle instead and leave tv_title unchanged.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setContent(String content) {
        tv_content.setText(content);
    }

    public void setConfirm(String confirm) {
        tv_confirm.setText(confirm);
    }

    public void setCancel(String cancel) {
        tv_cancel.setText(cancel);
    }

    /**
     * true 显示标题，false 隐藏标题
     */
    public void setVisiable(boolean visiable) {
        tv_title.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void setmOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.mOnConfirmListener = onConfirmListener;
    }

    public void setmOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    @Override
    public void onClick(View v) {
        // The listener gets the clicked button view. dismiss runs after it in both branches, so a
        // listener cannot keep the dialog open.
        if (v.getId() == R.id.tv_confirm) {
            if (mOnConfirmListener != null) {
                mOnConfirmListener.onConfirm(v);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel(v);
            }
        }
        dismiss();
    }

    public interface OnConfirmListener {
        void onConfirm(View view);
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }
}
