/*
 * Popup offering release, recruit and cancel. The constructor inflates the release layout, wires
 * the three buttons to onClick and gives the window full screen width, a dimmed background and the
 * take-photo animation style. A choice posts 110 or 111 to the caller's Handler and then dismisses
 * the window; cancel only dismisses it.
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
 * 功能：选择发布或招聘
 * 
 */
public class ReleasePopwindow extends PopupWindow implements OnClickListener {

	private Context mContext;

	/**
	 * The Handler gets 110 for the release button and 111 for recruit; it must not be null.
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
	public ReleasePopwindow(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;

		// Passing a new LinearLayout with attachToRoot false gives the layout parameters a parent
		// to resolve against without attaching the view.
		View localView = LayoutInflater.from(context).inflate(R.layout.popwindow_release, new LinearLayout(context),
				false);

		// 设置popwindow视图
		setContentView(localView);

		// 实力化控件
		TextView menBtn = (TextView) localView.findViewById(R.id.release);
		TextView womenBtn = (TextView) localView.findViewById(R.id.recruit);
		TextView cancelBtn = (TextView) localView.findViewById(R.id.btnCancle);

		// 设置按钮监听
		menBtn.setOnClickListener(this);
		womenBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		setWidth(ScreenUtils.getScreenWidth());// 设置view的宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置view的高度
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.take_photo_anim);
		// A translucent black (alpha 0xb0) that replaces the BitmapDrawable set earlier.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.release:
			// These are the same 110 and 111 codes the photo windows send, here meaning release
			// and recruit.
			mHandler.sendEmptyMessage(110);
			dismiss();
			break;
		case R.id.recruit:
			mHandler.sendEmptyMessage(111);
			dismiss();
			break;
		// Cancel posts nothing, and any other id is ignored.
		case R.id.btnCancle:
			dismiss();
			break;
		}
	}
}
