/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.view.DropdownButton), which no
 * Maven repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 下拉筛选的按钮：显示当前选项和一个箭头；展开时文字变色、箭头朝上。
 */
public class DropdownButton extends TextView {

    private static final int CHECKED_COLOR = 0xFF1E88E5;
    private final int normalColor;
    private final Arrow arrow = new Arrow();

    public DropdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalColor = getCurrentTextColor();
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        int size = (int) (getTextSize() / 2);
        arrow.setBounds(0, 0, size, size / 2 + 1);
        setCompoundDrawablePadding(size / 2);
        setCompoundDrawables(null, null, arrow, null);
        setChecked(false);
    }

    /** 对应的下拉列是否展开。 */
    public void setChecked(boolean checked) {
        int color = checked ? CHECKED_COLOR : normalColor;
        setTextColor(color);
        arrow.paint.setColor(color);
        arrow.up = checked;
        arrow.invalidateSelf();
    }

    private static class Arrow extends Drawable {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        boolean up;

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            Path path = new Path();
            path.moveTo(b.left, up ? b.bottom : b.top);
            path.lineTo(b.right, up ? b.bottom : b.top);
            path.lineTo(b.centerX(), up ? b.top : b.bottom);
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
