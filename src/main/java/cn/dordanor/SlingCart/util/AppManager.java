/*
 * Keeps one process-wide stack of opened activities so they can all be finished in a single call.
 */
package cn.dordanor.SlingCart.util;

import android.app.Activity;

import java.util.Stack;

/**
 * 页面管理：登录、退出登录和认证提交后一次关闭记录下的所有页面。
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 记录一个页面
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 关闭所有记录的页面
     */
    public void finishAllActivity() {
        // Activities already finishing are skipped; the stack is emptied afterwards, so entries
        // only leave through this method and a second call finds nothing.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }
}
