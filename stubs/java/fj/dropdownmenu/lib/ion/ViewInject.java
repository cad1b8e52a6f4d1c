/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.ion.ViewInject), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.ion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标在字段上：ViewUtils.injectViews 用 findViewById(value) 填充它。
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewInject {
    int value();
}
