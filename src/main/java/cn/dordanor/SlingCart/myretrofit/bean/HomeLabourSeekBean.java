/*
 * Holds a list of labour seek cards, each with the poster's name, phone, header, gender,
 * timestamp, native place, experience, distance and two work lists.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class HomeLabourSeekBean {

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
        public String userPhone;
        public String userHeader;
        public String userGender;
        public String timestamp;
        public String userNativePalce;
        public String experienceYear;
        public String distance;
        /**
         * Entries pair a name with a level, while userWorkContent holds plain Strings; each list
         * may be null.
         */
        public List<UserWorkCate> userWorkCate;
        public List<String> userWorkContent;
    }

    public static class UserWorkCate {

        public String name;
        public String level;
    }
}
