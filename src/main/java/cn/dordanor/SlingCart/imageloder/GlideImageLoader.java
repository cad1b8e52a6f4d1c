package cn.dordanor.SlingCart.imageloder;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import cn.dordanor.SlingCart.R;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // The path is read as a local file, and width and height are ignored. The fallback
        // drawable is registered as the error placeholder.
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.gengduotupian)
                .into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {

        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.gengduotupian)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {

    }
}
