/*
 * Describes one labour seek post with the same fields as the group seek detail, except that the id
 * and name pairs sit in userWorkContent.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class AccountLabourSeekDetailBean {

    public String code;
    public String message;
    public Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public String userNativePalce;
        public String nativePalceId;
        /**
         * experienceYear is a String, so compare or count years only after parsing.
         */
        public String experienceYear;
        public String area;
        public String areaId;
        public String address;
        public String longlat;
        public String experienceDescription;
        public String intention;
        /**
         * Null until assigned; an empty list means no entries.
         */
        public List<UserWorkContent> userWorkContent;
    }

    public static class UserWorkContent {

        public String id;
        public String name;
    }
}
