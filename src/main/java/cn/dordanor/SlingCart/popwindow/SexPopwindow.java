/*
 * Popup for choosing a sex, with men, women and cancel buttons. The constructor inflates the
 * member-sex layout, wires the buttons to onClick and sets full screen width, wrap-content height,
 * a dimmed background and the shared animation. Men posts 0 and women posts 1 to the caller's
 * Handler, and each then closes the window; cancel just closes it.
 */
package cn.dordanor.SlingCart.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dordanor.SlingCart.R;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * 功能：选择性别
 * 
 */
public class SexPopwindow extends PopupWindow implements OnClickListener {

	private Context mContext;

	/**
	 * This is where choices are reported: 0 for men, 1 for women. The Handler must be non-null.
	 */
	private Handler mHandler;

	/**
	 * 初始化popwindow
	 * 
	 * @param context
	 *            上下文
	 * @param handler
	 *            消息控制
	 */
	public SexPopwindow(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;

		// The throwaway LinearLayout only lets the inflater apply the root's layout params; the
		// view is not attached to it.
		View localView = LayoutInflater.from(context).inflate(R.layout.popwindow_membersex, new LinearLayout(context),
				false);

		// 设置popwindow视图
		setContentView(localView);

		// 实力化控件
		TextView menBtn = (TextView) localView.findViewById(R.id.btn_men);
		TextView womenBtn = (TextView) localView.findViewById(R.id.btn_women);
		TextView cancelBtn = (TextView) localView.findViewById(R.id.btnCancle);

		// 设置按钮监听
		menBtn.setOnClickListener(this);
		womenBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		// The window spans the screen width, and its height wraps the three buttons.
		setWidth(ScreenUtils.getScreenWidth());// 设置view的宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置view的高度
		setBackgroundDrawable(new BitmapDrawable());
		// These two settings let the window close on an outside tap or the back key.
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.take_photo_anim);
		// Black at alpha 0xb0 (176 of 255) dims what lies behind, replacing the BitmapDrawable set
		// above.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_men:
			// The message is queued, so the Handler sees 0 only after this click returns and the
			// window is dismissed.
			mHandler.sendEmptyMessage(0);
			dismiss();
			break;
		case R.id.btn_women:
			mHandler.sendEmptyMessage(1);
			dismiss();
			break;
		// Cancel reports nothing, and unlisted ids do nothing.
		case R.id.btnCancle:
			dismiss();
			break;
		}
	}
}
