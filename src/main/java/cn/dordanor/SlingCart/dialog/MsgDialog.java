/*
 * The constructor inflates dialog_msg and wires its tv_cancel button itself. Callers only set the
 * optional listener, and the dialog closes even when no listener is set.
 */
package cn.dordanor.SlingCart.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;

/**
 * 身份审核中的提示框，只有一个“我知道了”按钮：先回调监听，再关闭。
 */
public class MsgDialog extends Dialog {
    private OnCancelListener mOnCancelListener;

    public MsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_msg);
        TextView tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCancelListener != null) {
                    mOnCancelListener.onCancel(v);
                }
                dismiss();
            }
        });
    }

    /**
     * Can be set before or after show, because the click handler reads this field when the click
     * happens.
     */
    public void setmOnCancelListener(OnCancelListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public interface OnCancelListener {
        void onCancel(View view);
    }
}
