/*
 * Holds a profile summary: header image URL, mobile, group and company names, a service phone, and
 * WorkCate entries of name and level.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class BaseInfoBean {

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

        public String headerUrl;
        public String mobile;
        public String groupName;
        public String companyName;
        /**
         * servicePhone is a String, so leading zeros or symbols stay as assigned.
         */
        public String servicePhone;
        public List<WorkCate> workCate;
    }

    public static class WorkCate {

        public String name;
        public String level;
    }
}
