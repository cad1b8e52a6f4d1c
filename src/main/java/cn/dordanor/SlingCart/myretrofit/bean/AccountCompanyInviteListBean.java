/*
 * Holds a code, a message and a list of invite rows, each with an id, title, number and tips.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class AccountCompanyInviteListBean {

    public String code;
    public String message;
    public List<Data> data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list held in the field itself, not a copy.
     */
    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String id;
        public String title;
        public String number;
        public String tips;
    }
}
