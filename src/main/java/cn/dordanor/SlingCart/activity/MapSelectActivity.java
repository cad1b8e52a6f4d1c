/*
 * Lets the user pick a place on a map location-picker page in a WebView and returns it to the
 * caller. onCreate centres the picker on Constant's coordinates and asks for location permission
 * on Android 6.0 and later. It then loads the page and enables JavaScript, DOM storage and
 * geolocation. When a navigation starts with the backurl host, the page's name and latng query
 * values come back as 'address' and 'longlat' under result code 1. The title-bar button and the
 * Back key return empty strings under that same code.
 */
package cn.dordanor.SlingCart.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class MapSelectActivity extends Activity {
	private WebView wView;
	/**
	 * Read from the intercepted query. Only name and latng are put into the result.
	 */
	private String name = "", latng = "", addr = "", type = "", num = "";
	private LinearLayout titlebar_left_img;
	private TextView titlebar_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mapselect);
		titlebar_left_img=(LinearLayout) findViewById(R.id.titleLeft);
		titlebar_title=(TextView) findViewById(R.id.titleContent);
		titlebar_title.setText("选择地址");
		// Cancelling from the title bar gives the same empty result and code as the Back key.
		titlebar_left_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent itg = new Intent();
				itg.putExtra("address", "");
				itg.putExtra("longlat", "");
				setResult(1, itg);
				finish();
			}
		});
		wView = (WebView) findViewById(R.id.webView1);
		// Latitude comes first here, and each value gets four zeros appended. For example, "30.2"
		// and "120.1" become "30.20000,120.10000".
		String coorstrs = Constant.latitude + "0000,"+Constant.longitude+"0000";
		// The backurl host is the prefix MyWebViewClient watches for. A navigation to it ends this
		// screen.
		String url = "http://apis.map.qq.com/tools/locpicker?search=1&type=0&backurl=" +
				"http://3gimg.qq.com/lightmap/components/locationPicker2/back.html&"+
				"key=YOUR_QQ_MAP_KEY&referer=myapp&coord="+coorstrs;
		// The page loads in every branch. requestPermissions does not wait for the user's answer,
		// so loading starts before the answer arrives. Below 6.0 no runtime request is made.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0才用动态权限
			if (ContextCompat.checkSelfPermission(this,
					Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION }, 1);
				wView.loadUrl(url);
			}else {
				//加载页面
				wView.loadUrl(url);

			}
		}else{
			//加载页面
			wView.loadUrl(url);
		}
		wView.getSettings().getUserAgentString();

		//开启Js执行
		wView.getSettings().setJavaScriptEnabled(true);

		//以下部分设置WebView编码与数据库
		final WebSettings settings = wView.getSettings();
		settings.setDefaultTextEncodingName("UTF-8");
		settings.setDatabaseEnabled(true);
		settings.setGeolocationDatabasePath(getApplicationContext().getDir("database",0).getPath());
		settings.setGeolocationEnabled(true);
		settings.setDomStorageEnabled(true);

		//设置WebViewClient
		wView.setWebViewClient(new MyWebViewClient());
		//設置WebChromeClient
		wView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
						GeolocationPermissions.Callback callback) {
					// Allows geolocation for the requesting origin without asking, and does not
					// keep the grant.
					callback.invoke(origin, true, false);
					super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

		});

	}

	//拦截Webview事件
	private class MyWebViewClient extends WebViewClient {
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// A matching address stops the page and finishes the screen with the parsed result.
			// Returning false still leaves every load to the WebView.
			if(url.startsWith("http://3gimg.qq.com/")){

				wView.stopLoading();		//停止页面加载
				name = getValueByName(url, "name");
				latng = getValueByName(url, "latng");
				addr = getValueByName(url, "addr");
				type = getValueByName(url, "type");
				num = getValueByName(url, "num");
				try{
					Intent itg = new Intent();
					itg.putExtra("address",URLDecoder.decode(name,"UTF-8"));
					// The latng pair is swapped so that its second part comes first. This is the
					// order MapLoadActivity reads from 'longlat', where the first part is
					// longitude.
					itg.putExtra("longlat",replaceBeginAndEnd(latng));
					setResult(1,itg);
					finish();
				}catch(UnsupportedEncodingException e){
					e.printStackTrace();
				}
			}
			return false;
		}
	}

	//监听返回按键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Handles only the key-down action of Back. Other keys return false and fall through.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			Intent itg = new Intent();
			itg.putExtra("address","");
			itg.putExtra("longlat","");
			setResult(1,itg);
			finish();
			return true;
		}
		return false;
	}

	//获取URL中的参数值
	public static String getValueByName(String url,String name){
		// Matching uses contains, so the first pair that includes the name anywhere wins, and
		// replace removes every "name=" in it. For example, "latng" on the pair "latng=30.2,120.1"
		// yields "30.2,120.1".
		String result = "";
		int index = url.indexOf("?");
		String temp = url.substring(index + 1);
		String[] paramsArr = temp.split("&");
		for(String s : paramsArr){
			if(s.contains(name)){
				result = s.replace(name + "=","");
				break;
			}
		}
		return result;
	}

	//更换获得的坐标前后顺序
	public static String replaceBeginAndEnd(String str){
		// Returns the first two parts in reverse order. A value with no comma throws
		// ArrayIndexOutOfBoundsException, which the caller's catch of UnsupportedEncodingException
		// does not cover.
		String result = "";
		String[] strArr = str.split(",");
		result = strArr[1] + "," + strArr[0];
		return result;
	}


	}
