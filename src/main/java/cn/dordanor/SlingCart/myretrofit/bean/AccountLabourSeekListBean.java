/*
 * Holds a code, a message and a list of labour seek rows, each with a name, native place,
 * experience, tips and two work lists.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class AccountLabourSeekListBean {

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

        public String id;
        public String userName;
        public String userNativePalce;
        public String experienceYear;
        public String tips;
        /**
         * Entries here pair a name with a level, while userWorkContent below holds bare Strings.
         */
        public List<UserWorkCate> userWorkCate;
        public List<String> userWorkContent;
    }

    public static class UserWorkCate {

        public String name;
        public String level;
    }
}
