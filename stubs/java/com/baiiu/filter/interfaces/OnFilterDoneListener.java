/*
 * Stand-in for baiiu's DropDownMenu filter (com.baiiu.filter.interfaces.OnFilterDoneListener),
 * which no Maven repository serves. Only what the app uses, written from its callers.
 */
package com.baiiu.filter.interfaces;

/** 筛选菜单选定一项时的回调：所在栏的序号、该栏标题、选中的值。 */
public interface OnFilterDoneListener {
    void onFilterDone(int position, String positionTitle, String urlValue);
}
