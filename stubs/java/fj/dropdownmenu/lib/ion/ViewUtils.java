/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.ion.ViewUtils), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.ion;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;

import fj.dropdownmenu.lib.view.DropdownColumnView;

public class ViewUtils {

    /**
     * 用 activity.findViewById 填充 activity（及其父类）中标了 @ViewInject 且仍为 null 的字段，
     * 并把遮罩 mask 交给其中的 DropdownColumnView：展开时显示遮罩，点遮罩收起。
     */
    public static void injectViews(Activity activity, View mask) {
        for (Class<?> c = activity.getClass(); c != null && c != Activity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject inject = field.getAnnotation(ViewInject.class);
                if (inject == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object view = field.get(activity);
                    if (view == null) {
                        view = activity.findViewById(inject.value());
                        field.set(activity, view);
                    }
                    if (view instanceof DropdownColumnView) {
                        ((DropdownColumnView) view).setMask(mask);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
