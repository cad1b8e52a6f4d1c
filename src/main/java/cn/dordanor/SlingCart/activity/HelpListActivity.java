/*
 * Shows the server's help list page in a WebView under a title bar whose left button closes the
 * screen. onCreate starts loading the page, then turns on JavaScript, DOM storage, database and
 * geolocation support. The chrome client grants location only to the base URL's origin and answers
 * script alerts silently. The view client keeps link navigation inside the WebView. Two static
 * helpers pull a query value and swap comma-separated halves.
 */
package cn.dordanor.SlingCart.activity;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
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

public class HelpListActivity extends Activity{
    private WebView wView;
    private LinearLayout titlebar_left_img;
    private TextView  titlebar_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mapselect);

        titlebar_left_img=findViewById(R.id.titleLeft);
        titlebar_title = findViewById(R.id.titleContent);
        titlebar_title.setText("帮助中心");

        titlebar_left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        wView = (WebView) findViewById(R.id.webView1);

        String url =Constant.Base_Url+"Mobile/HelpList.aspx";

        wView.loadUrl(url);

        String strUA = wView.getSettings().getUserAgentString();



        wView.getSettings().setJavaScriptEnabled(true);


        WebSettings settings=wView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        wView.setWebViewClient(new MyWebViewClient());
        wView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location is granted only when isBaseOrigin matches; the false third argument
                // means the choice is not retained, so later requests prompt again.
                callback.invoke(origin, isBaseOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override

            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

                // Confirming and returning true ends the alert with no dialog shown, so page
                // scripts calling alert carry on without the user.
                result.confirm();
                return true;

            }



        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // Back finishes the activity rather than stepping back through WebView history; other keys
        // report unhandled without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && ev.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return false;
    }


    private static boolean isBaseOrigin(String origin) {
        if (origin == null || Constant.Base_Url == null) {
            return false;
        }
        // Scheme and host must match ignoring case, and ports must be equal; Uri.getPort gives -1
        // when no port is written, so an origin with an explicit default port does not match one
        // without it. Null input or a base without scheme or host gives false.
        Uri base = Uri.parse(Constant.Base_Url);
        Uri target = Uri.parse(origin);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false makes the WebView load each clicked link itself instead of handing
            // it to another app.
            return false;
        }
    }

    //截取拼接字符串中指定参数的值，如 key1=value1&key2=value2
    public static String getValueByName(String url, String name) {
        // Text after the first '?' (or the whole string if there is none) is split on '&' and the
        // first pair merely containing name wins: for "a?k1=v1&k2=v2" and "k2" the result is "v2",
        // but name "id" also matches "uid=3" and yields "u3". With no match the empty string is
        // returned.
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name+"=", "");
                break;
            }
        }
        return result;
    }

    public static String replaceBeginAndEnd(String string) {
        // Swaps the first two comma-separated parts, so "116.3,39.9" becomes "39.9,116.3"; further
        // parts are dropped and input with no comma throws ArrayIndexOutOfBoundsException.
        String[] description = string.split(",");
        String string1=description[0];
        String string2=description[1];
        return string2+","+string1;
    }

}
