/*
 * Stand-in for the fj.dropdownmenu library (fj.dropdownmenu.lib.concat.DropdownI), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package fj.dropdownmenu.lib.concat;

import fj.dropdownmenu.lib.pojo.DropdownItemObject;

/**
 * DropdownColumnView 选中时的回调。
 */
public interface DropdownI {

    /** 单列：选中一行。 */
    interface SingleRow {
        void onSingleChanged(DropdownItemObject item);
    }

    /** 双列：点了第一列的一行（onDoubleSingleChanged），选中第二列的一行（onDoubleChanged）。 */
    interface DoubleRow {
        void onDoubleSingleChanged(DropdownItemObject item);

        void onDoubleChanged(DropdownItemObject item);
    }
}
