/*
 * Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout.TagAdapter), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 给 TagFlowLayout 提供标签：数据列表中的每一项由 getView 变成一个视图。
 */
public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
