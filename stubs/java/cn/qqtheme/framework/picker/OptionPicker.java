/*
 * Stand-in for AndroidPicker (cn.qqtheme.framework.picker.OptionPicker), which no Maven repository
 * serves. Only the members the app calls, written from its callers.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 单选滚轮对话框：点“确定”把滚轮停下的序号和文字交给 OnOptionPickListener。
 */
public class OptionPicker {

    private final Activity activity;
    private final List<String> items;
    private int selectedIndex;
    private int textSize = 16;
    private boolean cycleDisable;
    private OnOptionPickListener listener;

    public OptionPicker(Activity activity, List<String> items) {
        this.activity = activity;
        this.items = items;
    }

    /** 滚轮上下可见的行数；系统滚轮固定上下各一行，这里不起作用。 */
    public void setOffset(int offset) {
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /** 字号，单位 sp。 */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** true 时滚到头不循环。 */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (items.isEmpty()) {
            return;
        }
        final NumberPicker wheel = new NumberPicker(activity);
        wheel.setDisplayedValues(items.toArray(new String[0]));
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                activity.getResources().getDisplayMetrics()));
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The stub shows a plain AlertDialog holding the platform NumberPicker, with Cancel and OK
        // buttons. AndroidPicker instead draws its own wheel view in a popup at the bottom of the
        // screen, so the look and the layout differ from the library.
        new AlertDialog.Builder(activity)
                .setView(wheel)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedIndex = wheel.getValue();
                        if (listener != null) {
                            listener.onOptionPicked(selectedIndex, items.get(selectedIndex));
                        }
                    }
                })
                .show();
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
