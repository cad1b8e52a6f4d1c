package cn.dordanor.SlingCart.imageloder;

import android.app.Activity;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import cn.dordanor.SlingCart.R;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a local file, and width and height are ignored. The fallback
        // drawable is passed straight to the target returned by into(), not registered as an error
        // placeholder.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .into(imageView)
                .onLoadFailed(null, ContextCompat.getDrawable(activity,R.mipmap.gengduotupian));
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .into(imageView)
                .onLoadFailed(null, ContextCompat.getDrawable(activity,R.mipmap.gengduotupian));
    }

    @Override
    public void clearMemoryCache() {

    }
}
