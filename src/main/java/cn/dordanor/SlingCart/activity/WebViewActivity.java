/*
 * Shows one news item in a WebView. onCreate reads the item id from the starting Intent, loads the
 * detail page under Constant.Base_Url, and sets up the WebView with JavaScript, UTF-8 text,
 * database and DOM storage and geolocation. Links stay inside the WebView, alerts are confirmed
 * without a dialog, and Back or the title-bar button finishes the screen. The two static string
 * helpers are not called anywhere in this class.
 */
package cn.dordanor.SlingCart.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dordanor.SlingCart.Constant;
import cn.dordanor.SlingCart.R;

public class WebViewActivity extends Activity {
	/*界面信息的申明*/
	private WebView wView;
	private LinearLayout titlebar_left_img;
	private TextView titlebar_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mapselect);
		
		/*获取各个界面控件信息*/
		titlebar_left_img = (LinearLayout) findViewById(R.id.titleLeft);
		titlebar_title = (TextView) findViewById(R.id.titleContent);
		titlebar_title.setText("资讯详情");
		titlebar_left_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				WebViewActivity.this.finish();
			}
		});
		wView = (WebView) findViewById(R.id.webView1);
		// If the Intent has no id extra, this is null, and the concatenation below puts the
		// literal text null into the URL.
		String id = getIntent().getStringExtra("id");
		
		
		// The id is appended as it is, with no URL encoding, right after Base_Url and the page
		// path.
		String url = Constant.Base_Url + "basic/NewsDetail.aspx?id="+id;
		
		wView.loadUrl(url);
//		设置支持javascript脚本  
		wView.getSettings().getUserAgentString();
	    wView.getSettings().setJavaScriptEnabled(true); 
	  
	    WebSettings webSettings = wView.getSettings();  

	    webSettings.setDefaultTextEncodingName("UTF-8");

	    //设置是否支持DatabaseApi
	    webSettings.setDatabaseEnabled(true);
	    // getDir creates this private directory on first use; it holds the stored geolocation
	    // permissions.
	    final String dir =getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath();
	    webSettings.setGeolocationDatabasePath(dir);
	    
	    // 启用地理定位
	    webSettings.setGeolocationEnabled(true);
	    
	    webSettings.setDomStorageEnabled(true);   
	    
	    wView.setWebViewClient(new MyWebViewClient());
	    
	    wView.setWebChromeClient(new WebChromeClient(){ 
	    	@Override
	    	public void onGeolocationPermissionsShowPrompt(String origin,GeolocationPermissions.Callback callback) {
	    	// Grants location only to the app's own server origin, and the grant is not retained
	    	// between requests.
	    	callback.invoke(origin,Constant.Base_Url.startsWith(origin + "/"),false);
	    	super.onGeolocationPermissionsShowPrompt(origin, callback);
	    	}
	    	
	    	@Override
			 public boolean onJsAlert(WebView view, String url, String message,  
	                 final JsResult result) { 
	             // Returning true after confirm tells WebView the alert was handled, so no dialog
	             // appears.
	             result.confirm();
	             return true;
	         }
			});
		
	}
	private class MyWebViewClient extends WebViewClient {  
		  
	    @Override  
	    public boolean shouldOverrideUrlLoading(WebView view, String url) {
	        // With false, the WebView follows each link itself and never hands it to a browser
	        // app.
	        return false;  
	    }  
	  
	}  
	
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
		// Back on key-down finishes the screen without stepping through page history; every other
		// key returns false without calling the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getAction()==KeyEvent.ACTION_DOWN)) {
			finish();
			return true;
	    }
		return false;  
	}
	
	/**
	 * Splits the query after the first question mark on ampersands and returns the first part
	 * containing name, minus the name= text. Example: type=1&id=5 with name id returns 5. If
	 * nothing matches, the result is an empty string.
	 */
	public static String getValueByName(String url, String name) { 
		String result = ""; 
		int index = url.indexOf("?"); 
		String temp = url.substring(index + 1); 
		String[] paramArray = temp.split("&"); 
		for (String str : paramArray) { 
		if (str.contains(name)) { 
		result = str.replace(name + "=", ""); 
		break; 
		} 
		} 
		return result; 
		} 

	/**
	 * Swaps the first two comma fields, for example x,y becomes y,x. Fields after the second are
	 * lost, and input without two fields throws.
	 */
	public static String replaceBeginAndEnd(String org) {
		String[] temp = org.split(",");
		String head = temp[0];
		String tail = temp[1];
		return tail + "," + head;
	}

	
	
}
