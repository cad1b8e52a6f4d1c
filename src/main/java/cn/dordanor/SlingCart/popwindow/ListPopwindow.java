/*
 * Bottom-style popup with take-photo, choose-from-album and cancel buttons, built from the same
 * layout as PhotoPopwindow and behaving the same. The constructor inflates the layout, wires all
 * three buttons to this window's onClick and sets full screen width, a dimmed background and an
 * animation. A click on either choice posts a fixed code to the caller's Handler and then closes
 * the window. Cancel only closes it.
 */
package cn.dordanor.SlingCart.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;

import com.blankj.utilcode.util.ScreenUtils;

public class ListPopwindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;

    /**
     * The caller's Handler gets an empty message for each choice; it must be non-null, or onClick
     * throws on the first choice.
     */
    private Handler mHandler;

    /**
     * 初始化popwindow
     *
     * @param context 上下文
     * @param handler 消息控制
     */
    public ListPopwindow(Context context, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;

        // Inflating against a throwaway LinearLayout with attachToRoot false keeps the layout's
        // own root params without adding the view to any parent.
        View localView = LayoutInflater.from(context).inflate(
                R.layout.popwindow_takephoto, new LinearLayout(context),
                false);

        // 设置popwindow视图
        setContentView(localView);

        // 实力化控件
        TextView takePhotoBtn = (TextView) localView
                .findViewById(R.id.btnTakePhoto);
        TextView fromAlbumBtn = (TextView) localView
                .findViewById(R.id.btnChooseFromAlbum);
        TextView cancelBtn = (TextView) localView.findViewById(R.id.btnCancle);

        // 设置按钮监听
        takePhotoBtn.setOnClickListener(this);
        fromAlbumBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);

        // The width matches the screen so the menu spans edge to edge; the height then wraps the
        // buttons.
        setWidth(ScreenUtils.getScreenWidth());// 设置view的宽度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置view的高度
        setBackgroundDrawable(new BitmapDrawable());
        // Outside taps and focus let the window close on a touch outside it and receive the back
        // key.
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.take_photo_anim);
        // This ARGB colour has alpha 0xb0 (176 of 255), a mostly opaque black, and it replaces the
        // BitmapDrawable set just above.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnTakePhoto:
                // The message is only queued, so the Handler processes 110 after onClick returns
                // and the window is already dismissed.
                mHandler.sendEmptyMessage(110);
                dismiss();
                break;
            case R.id.btnChooseFromAlbum:
                mHandler.sendEmptyMessage(111);
                dismiss();
                break;
            // Cancel sends nothing, and ids not listed here fall through and do nothing.
            case R.id.btnCancle:
                dismiss();
                break;
        }
    }
}
