/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.view.CropImageView), which no Maven repository
 * serves. The app only names the crop frame's shape, so only Style is here.
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    /** 裁剪框的形状。 */
    public enum Style {
        RECTANGLE
    }
}
