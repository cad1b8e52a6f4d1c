/*
 * Callback with one argument-free method and no result; the implementer decides how to reload.
 */
package cn.dordanor.SlingCart;

/**
 * 首页下拉刷新时通知当前列表页重新加载
 */
public interface OnRefresh {
    void refresh();
}
