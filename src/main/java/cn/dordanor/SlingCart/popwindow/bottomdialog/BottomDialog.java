/*
 * Shows an AddressSelector in a dialog pinned to the bottom of the screen, full width and 300 dp
 * high. The constructor builds the selector and sets its view as the content; every setter only
 * forwards to that selector, so listeners and styling can be set at any time after construction.
 */
package cn.dordanor.SlingCart.popwindow.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import cn.dordanor.SlingCart.R;

/**
 * 从底部弹出的省市选择框，内容为 AddressSelector。选择结果和“取消”都交给调用方处理（调用方自行 dismiss）。
 */
public class BottomDialog extends Dialog {
    private AddressSelector selector;

    public BottomDialog(Context context) {
        super(context, R.style.CustomDialog);
        selector = new AddressSelector(context);
        setContentView(selector.getView());
        Window window = getWindow();
        // getWindow can be null, in which case the dialog keeps its default size and position.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Converts 300 dp to pixels by screen density: at density 2.0 the height is 600 px, at
            // 3.0 it is 900 px.
            params.height = (int) (context.getResources().getDisplayMetrics().density * 300);
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        selector.setOnAddressSelectedListener(listener);
    }

    public void setDialogDismisListener(AddressSelector.OnDialogCloseListener listener) {
        selector.setOnDialogCloseListener(listener);
    }

    public void setSelectorAreaPositionListener(AddressSelector.onSelectorAreaPositionListener listener) {
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setTextSize(float dp) {
        selector.setTextSize(dp);
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        selector.setIndicatorBackgroundColor(colorRes);
    }

    public void setTextSelectedColor(int colorRes) {
        selector.setTextSelectedColor(colorRes);
    }

    public void setTextUnSelectedColor(int colorRes) {
        selector.setTextUnSelectedColor(colorRes);
    }
}
