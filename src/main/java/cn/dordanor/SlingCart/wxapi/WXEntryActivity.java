/*
 * Runs only long enough to pass an incoming WeChat intent to the SDK handler and then finishes.
 */
package cn.dordanor.SlingCart.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.dordanor.SlingCart.Constant;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调页面：微信授权登录（及分享）的结果交到这里。
 * 授权成功时保存 code 并置 WeChatLoginState = 1，回到 LoginActivity 后在 onResume 里用 code 登录。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WeChat_APP_ID, false);
        // handleIntent returns false for intents the SDK doesn't accept, and the screen then
        // closes without any callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent just delivered to this reused
        // instance.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only a successful authorization stores its code; cancelled or denied sign-ins and other
        // responses leave WeChat_Code and WeChatLoginState untouched.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            Constant.WeChat_Code = ((SendAuth.Resp) baseResp).code;
            Constant.WeChatLoginState = 1;
        }
        finish();
    }
}
