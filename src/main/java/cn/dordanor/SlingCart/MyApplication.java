/*
 * Runs in the application's onCreate, ahead of any activity, so every screen can rely on the
 * utility library and push being set up.
 */
package cn.dordanor.SlingCart;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化工具库（ToolUtil 提示用它保存的应用 Context）和极光推送。
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        JPushInterface.init(this);
    }
}
