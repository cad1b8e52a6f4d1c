/*
 * Shows the page whose address arrives in the "LinkUrl" intent extra inside an in-app WebView,
 * with JavaScript on and UTF-8 as the default text encoding, and closes when the back icon is
 * tapped.
 */
package cn.dordanor.SlingCart.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dordanor.SlingCart.R;
import cn.dordanor.SlingCart.activity.base.BaseActivty;

public class LinkUrlActivity extends BaseActivty {
    @BindView(R.id.webView1)
    WebView wView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_linkurl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String Url = getIntent().getStringExtra("LinkUrl");
        wView.loadUrl(Url);
        // 启用JavaScript
        wView.getSettings().setJavaScriptEnabled(true);
        // 解决网页出现乱码
        wView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 设置不用系统浏览器打开,直接显示在当前Webview
        wView.setWebViewClient(new MyWebViewClient());
        wView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Returning false lets this WebView load followed links itself instead of handing them to
     * another app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
}
