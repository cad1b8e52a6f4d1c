package cn.dordanor.SlingCart.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import cn.dordanor.SlingCart.R;

public class LocalImageLoadUtil {

    public static Drawable LoadSmallLevel(Context context,String levelnum) {
        if (levelnum.equals("1")) {
            Drawable leveldrawble1 = context.getResources().getDrawable(R.drawable.one);
            return  leveldrawble1;
        } else if (levelnum.equals("2")) {
            Drawable leveldrawble2 = context.getResources().getDrawable(R.drawable.two);
            return  leveldrawble2;
        } else if (levelnum.equals("3")) {
            Drawable leveldrawble3 = context.getResources().getDrawable(R.drawable.three);
            return  leveldrawble3;
        } else if (levelnum.equals("4")) {
            Drawable leveldrawble4 = context.getResources().getDrawable(R.drawable.four);
            return  leveldrawble4;
        } else if (levelnum.equals("5")) {
            Drawable leveldrawble5 = context.getResources().getDrawable(R.drawable.five);
            return  leveldrawble5;
        } else if (levelnum.equals("6")) {
            Drawable leveldrawble6 = context.getResources().getDrawable(R.drawable.six);
            return  leveldrawble6;
        }else if (levelnum.equals("7")) {
            Drawable leveldrawble7 = context.getResources().getDrawable(R.drawable.seven);
            return  leveldrawble7;
        }
        return null;
    }

    public static Drawable LoadBigLevel(Context context,String levelnum) {

        if (levelnum.equals("1")) {
            Drawable leveldrawable1 = context.getResources().getDrawable(R.drawable.onbig);
            return  leveldrawable1;
        } else if (levelnum.equals("2")) {
            Drawable leveldrawable2 = context.getResources().getDrawable(R.drawable.twobig);
            return  leveldrawable2;
        } else if (levelnum.equals("3")) {
            Drawable leveldrawable3 = context.getResources().getDrawable(R.drawable.threebig);
            return  leveldrawable3;
        } else if (levelnum.equals("4")) {
            Drawable leveldrawable4 = context.getResources().getDrawable(R.drawable.fourbig);
            return  leveldrawable4;
        } else if (levelnum.equals("5")) {
            Drawable leveldrawable5 = context.getResources().getDrawable(R.drawable.fivebig);
            return  leveldrawable5;
        } else if (levelnum.equals("6")) {
            Drawable leveldrawable6 = context.getResources().getDrawable(R.drawable.sixbig);
            return leveldrawable6;
        }else if (levelnum.equals("7")) {
            Drawable leveldrawable7 = context.getResources().getDrawable(R.drawable.sevenbig);
            return leveldrawable7;
        }
        return  null;
    }

    //根据传过来的性别状况返回drawable值；
    public static  int LoadSex(Context context,String sex){
        if (sex.equals("0")){
            int nosex= -1;
            return nosex;
        }else if(sex.equals("1")){
            int man=R.drawable.man;
            return man;
        }else if(sex.equals("2")){
            int woman=R.drawable.woman;
            return woman;
        }
        int defoutsex= -1;
        return defoutsex;
    }

}
