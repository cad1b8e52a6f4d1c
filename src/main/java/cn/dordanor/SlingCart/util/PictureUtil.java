package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.widget.ImageView;

import cn.dordanor.SlingCart.R;

import com.squareup.picasso.Picasso;

/**
 * 图片加载类
 */
public class PictureUtil {

    /**展示图片
     * @param ctx Context
     * @param url 图片地址
     * @param view View
     */
    public static void showPicture(Context ctx, String url, ImageView view){
        Picasso.with(ctx).load(url).error(R.mipmap.user_head).into(view); //加载图片
    }
}
