/*
 * Maps text codes to resources. Level codes "1" to "7" give small or large level drawables, and
 * sex codes give a drawable resource id. Codes are compared as exact strings, so "03" or " 3" do
 * not match. A `null` code throws a `NullPointerException`.
 */
package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.dordanor.SlingCart.R;

public class LocalImageLoadUtil {

    /**
     * For example, "3" gives `R.drawable.three`. Any code outside "1" to "7" returns `null`, which
     * the caller must handle.
     */
    public static Drawable LoadSmallLevel(Context context,String levelnum) {
        if (levelnum.equals("1")) {
            return context.getResources().getDrawable(R.drawable.one);
        } else if (levelnum.equals("2")) {
            return context.getResources().getDrawable(R.drawable.two);
        } else if (levelnum.equals("3")) {
            return context.getResources().getDrawable(R.drawable.three);
        } else if (levelnum.equals("4")) {
            return context.getResources().getDrawable(R.drawable.four);
        } else if (levelnum.equals("5")) {
            return context.getResources().getDrawable(R.drawable.five);
        } else if (levelnum.equals("6")) {
            return context.getResources().getDrawable(R.drawable.six);
        }else if (levelnum.equals("7")) {
            return context.getResources().getDrawable(R.drawable.seven);
        }
        return null;
    }

    /**
     * Large counterpart of `LoadSmallLevel` with the same codes, and `null` for unknown ones.
     */
    public static Drawable LoadBigLevel(Context context,String levelnum) {

        if (levelnum.equals("1")) {
            return context.getResources().getDrawable(R.drawable.onbig);
        } else if (levelnum.equals("2")) {
            return context.getResources().getDrawable(R.drawable.twobig);
        } else if (levelnum.equals("3")) {
            return context.getResources().getDrawable(R.drawable.threebig);
        } else if (levelnum.equals("4")) {
            return context.getResources().getDrawable(R.drawable.fourbig);
        } else if (levelnum.equals("5")) {
            return context.getResources().getDrawable(R.drawable.fivebig);
        } else if (levelnum.equals("6")) {
            return context.getResources().getDrawable(R.drawable.sixbig);
        }else if (levelnum.equals("7")) {
            return context.getResources().getDrawable(R.drawable.sevenbig);
        }
        return  null;
    }

    //根据传过来的性别状况返回drawable值；
    public static  int LoadSex(Context context,String sex){
        // Returns a resource id, not a `Drawable`. "0" and any unknown code both give -1, which is
        // not a valid resource id, so callers must check for it before using the value as an
        // image.
        if (sex.equals("0")){
            return -1;
        }else if(sex.equals("1")){
            return R.drawable.man;
        }else if(sex.equals("2")){
            return R.drawable.woman;
        }
        return -1;
    }

}
