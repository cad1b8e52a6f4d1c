/*
 * Take-photo popup whose constructor inflates the photo layout and points its three buttons at
 * onClick. It also sizes the window to the full screen width, dims the background and sets the
 * entry animation. A choice sends code 110 (camera) or 111 (album) to the caller's Handler and
 * then dismisses the window. Cancel only dismisses it.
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
 * 功能：拍照选择本地图片
 */
public class PhotoPopwindow extends PopupWindow implements OnClickListener {

	private Context mContext;

	/**
	 * Receives the choice codes; a null Handler would throw NullPointerException in onClick.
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
	public PhotoPopwindow(Context context, Handler handler) {
		this.mContext = context;
		this.mHandler = handler;

		// The temporary LinearLayout parent only resolves layout params; because attachToRoot is
		// false, the view is not added to it.
		View localView = LayoutInflater.from(context).inflate(R.layout.popwindow_takephoto, new LinearLayout(context),
				false);

		// 设置popwindow视图
		setContentView(localView);

		// 实力化控件
		TextView takePhotoBtn = (TextView) localView.findViewById(R.id.btnTakePhoto);
		TextView fromAlbumBtn = (TextView) localView.findViewById(R.id.btnChooseFromAlbum);
		TextView cancelBtn = (TextView) localView.findViewById(R.id.btnCancle);

		// 设置按钮监听
		takePhotoBtn.setOnClickListener(this);
		fromAlbumBtn.setOnClickListener(this);
		cancelBtn.setOnClickListener(this);

		// The window spans the full screen width, and its height follows the content.
		setWidth(ScreenUtils.getScreenWidth());// 设置view的宽度
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 设置view的高度
		setBackgroundDrawable(new BitmapDrawable());
		// Together these two settings let taps outside the window close it and give it the back
		// key.
		setOutsideTouchable(true);
		setFocusable(true);
		setAnimationStyle(R.style.take_photo_anim);
		// Alpha 0xb0 over black gives a dark translucent backdrop, and this call overrides the
		// earlier BitmapDrawable.
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		setBackgroundDrawable(dw);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnTakePhoto:
			// sendEmptyMessage only enqueues the code, so the handler runs after this click and
			// after dismiss.
			mHandler.sendEmptyMessage(110);
			dismiss();
			break;
		case R.id.btnChooseFromAlbum:
			mHandler.sendEmptyMessage(111);
			dismiss();
			break;
		// Cancel closes the window without notifying the Handler.
		case R.id.btnCancle:
			dismiss();
			break;
		}
	}

}
