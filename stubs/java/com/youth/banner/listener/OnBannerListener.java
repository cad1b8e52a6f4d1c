/*
 * Stand-in for youth Banner 1.x (com.youth.banner.listener.OnBannerListener), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package com.youth.banner.listener;

/** 点击 Banner 的某一页，position 从 0 起。 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
