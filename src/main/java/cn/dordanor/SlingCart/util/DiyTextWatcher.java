/*
 * Used as a base class, so anonymous subclasses can override one of beforeTextChanged,
 * onTextChanged or afterTextChanged and inherit no-ops for the rest.
 */
package cn.dordanor.SlingCart.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 空实现的 TextWatcher，使用时只重写需要的方法。
 */
public class DiyTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
