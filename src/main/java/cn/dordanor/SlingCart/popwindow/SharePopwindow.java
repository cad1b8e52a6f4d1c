/*
 * Share popup with friends, friends-circle and cancel buttons. The constructor inflates the share
 * layout, wires each button to onClick and makes the window full width, focusable and dimmed, with
 * the shared animation style. A choice posts 0 or 1 to the caller's Handler before closing the
 * window; cancel closes it without a message.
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
 * 功能：分享
 */
public class SharePopwindow extends PopupWindow implements OnClickListener {

	private Context mContext;

	/**
	 * The Handler gets 0 or 1 for the two share targets; a null Handler would fail on the first
	 * click.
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
	public SharePopwindow(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;

		// A new LinearLayout serves only as the parent for resolving layout params; attachToRoot
		// false keeps the view unattached.
		View localView = LayoutInflater.from(context).inflate(R.layout.popwindow_share, new LinearLayout(context),
				false);

		// 设置popwindow视图
		setContentView(localView);

		// 实力化控件
		TextView shareFrenBtn = (TextView) localView.findViewById(R.id.btn_friends);
		TextView shareFrenCirBtn = (TextView) localView.findViewById(R.id.btn_friendscircle);
		TextView shareCancelBtn = (TextView) localView.findViewById(R.id.btnCancle);

		// 设置按钮监听
		shareFrenBtn.setOnClickListener(this);
		shareFrenCirBtn.setOnClickListener(this);
		shareCancelBtn.setOnClickListener(this);

		// The window spans the whole screen width and wraps its content in height.
		setWidth(ScreenUtils.getScreenWidth());// 设置view的宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置view的高度
		setBackgroundDrawable(new BitmapDrawable());
		// Outside-touchable plus focusable lets an outside tap or the back key close the share
		// menu.
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.take_photo_anim);
		// The 0xb0 alpha gives a translucent black backdrop and overrides the BitmapDrawable set
		// just before.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_friends:
			mHandler.sendEmptyMessage(0);// 分享给好友
			dismiss();
			break;
		case R.id.btn_friendscircle:
			mHandler.sendEmptyMessage(1);// 分享到朋友圈
			dismiss();
			break;
		// Cancel sends no message; any other id falls through the switch unhandled.
		case R.id.btnCancle:
			dismiss();
			break;
		}
	}
}
