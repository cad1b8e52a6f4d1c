/*
 * Holds a list of bank cards, each with an id, number, holder, phone and name, plus a selection
 * field.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class MyBankCardListBean {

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

        public String BCId;
        public String BCNumber;
        public String BCUser;
        public String BCPhone;
        public String BCName;
        public boolean isCheck;//the row chosen in the list

        /**
         * Changes only this row; isCheck starts false, and no other row is cleared here.
         */
        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }
    }
}
