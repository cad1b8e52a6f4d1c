/*
 * Shows one fixed server page inside a WebView under a title bar whose left button closes the
 * screen.
 */
package cn.dordanor.SlingCart.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;

/**
 * 关于我们：网页显示 Mobile/AboutUs.aspx?type=2（type=1 是用户协议）
 */
public class AboutUsActivity extends Activity {
	private WebView wView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the activity_mapselect layout, which has to hold titleLeft, titleContent and
		// webView1, or the lookups below return null.
		setContentView(R.layout.activity_mapselect);

		LinearLayout titlebar_left_img = (LinearLayout) findViewById(R.id.titleLeft);
		TextView titlebar_title = (TextView) findViewById(R.id.titleContent);
		titlebar_title.setText("关于我们");
		titlebar_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		wView = (WebView) findViewById(R.id.webView1);
		WebSettings webSettings = wView.getSettings();
		// JavaScript and DOM storage are turned on for the server page, and text without a
		// declared charset is read as UTF-8.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("UTF-8");
		webSettings.setDomStorageEnabled(true);
		//链接在本页面内打开
		wView.setWebViewClient(new WebViewClient());
		// The path is appended straight to Base_Url, so Base_Url has to end with a slash.
		wView.loadUrl(Constant.Base_Url + "Mobile/AboutUs.aspx?type=2");
	}
}
