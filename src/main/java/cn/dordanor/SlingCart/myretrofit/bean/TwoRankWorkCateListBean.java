/*
 * Holds a two-level category list: each Data is a section String with its own WorkCate entries of
 * id, name and a selection field.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class TwoRankWorkCateListBean {

    public String code;
    public String message;
    public List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String section;
        public List<WorkCate> workCate;
    }

    public static class WorkCate {

        public String id;
        public String name;
        public boolean select;//chosen on the screen

        /**
         * Changes only this entry; select starts false, and other entries are left as they are.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
