/*
 * Stand-in for lzy ImagePicker (com.lzy.imagepicker.ImagePicker), which no Maven repository serves.
 * The app only sets the picker's options (it picks photos through the system gallery and camera),
 * so only those setters are here, written from its callers; nothing reads the options back.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

/**
 * 全应用共用的选图设置。应用不打开这里的选图界面，所以各设置只是接受下来。
 */
public class ImagePicker {

    private static ImagePicker instance;

    private ImagePicker() {
    }

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public void setImageLoader(ImageLoader imageLoader) {
    }

    /** 是否显示拍照入口。 */
    public void setShowCamera(boolean showCamera) {
    }

    /** 选中后是否裁剪。 */
    public void setCrop(boolean crop) {
    }

    /** 裁剪后是否按矩形保存。 */
    public void setSaveRectangle(boolean saveRectangle) {
    }

    /** true 多选，false 单选。 */
    public void setMultiMode(boolean multiMode) {
    }

    public void setStyle(CropImageView.Style style) {
    }

    /** 裁剪框宽度，像素。 */
    public void setFocusWidth(int focusWidth) {
    }

    /** 裁剪框高度，像素。 */
    public void setFocusHeight(int focusHeight) {
    }

    /** 保存图片的宽度，像素。 */
    public void setOutPutX(int outPutX) {
    }

    /** 保存图片的高度，像素。 */
    public void setOutPutY(int outPutY) {
    }
}
