/*
 * Stand-in for youth Banner 1.x (com.youth.banner.loader.ImageLoader), which no Maven repository
 * serves. Only what the app uses, written from its callers.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Banner 用它把每页的图片（setImages 给的一项）载入该页的 ImageView。 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
