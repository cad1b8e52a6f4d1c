package cn.dordanor.SlingCart;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：保存全局 Context（ToolUtil 提示用），初始化工具库和极光推送。
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        JPushInterface.init(this);
    }

    public static Context getContext() {
        return instance;
    }
}
