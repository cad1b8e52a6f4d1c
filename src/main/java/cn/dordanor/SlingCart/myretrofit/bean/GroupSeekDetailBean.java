/*
 * Describes one group seek post for display: the poster, experience, place and distance, a service
 * phone, and two work lists.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class GroupSeekDetailBean {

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

        public String name;
        public String publishTime;
        public String experienceYear;
        public String experienceDescription;
        public String intention;
        public String userHeader;
        public String userName;
        public String userGender;
        public String userPhone;
        /**
         * auth is a String, so any test on it compares text.
         */
        public String auth;
        public String address;
        public String distance;
        public String longlat;
        public String servicePhone;
        /**
         * userWorkCate entries hold a name and a level, while userWorkContent holds bare Strings;
         * either list can be null.
         */
        public List<UserWorkCate> userWorkCate;
        public List<String> userWorkContent;
    }

    public static class UserWorkCate {

        public String name;
        public String level;
    }
}
