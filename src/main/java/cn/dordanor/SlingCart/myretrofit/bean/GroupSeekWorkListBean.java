/*
 * Holds a list of selectable rows, each with an id, title and num, on top of what its parent class
 * holds.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class GroupSeekWorkListBean extends UsableGroupInviteListBean {

    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String id;
        public String title;
        public String num;
        public boolean isCheck;//the row chosen in the list

        /**
         * Changes only this row; no other row is cleared here.
         */
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
