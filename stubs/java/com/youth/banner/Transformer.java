/*
 * Stand-in for youth Banner 1.x (com.youth.banner.Transformer), which no Maven repository serves.
 * Only what the app uses, written from its callers.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Banner 翻页效果，交给 Banner.setBannerAnimation。 */
public class Transformer {

    /** 普通的左右平移，不加变换。 */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
