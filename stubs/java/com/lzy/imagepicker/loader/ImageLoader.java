/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.loader.ImageLoader), which no Maven repository
 * serves. Only what the app uses, written from its callers.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** ImagePicker 显示本地图片所用的加载器，由应用实现。 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
