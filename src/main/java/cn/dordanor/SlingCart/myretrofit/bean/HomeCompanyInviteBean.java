/*
 * Holds a list of company invite cards, each with title, num, area, timestamp, work time, company
 * name, phone, distance and a short WorkNeed list.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class HomeCompanyInviteBean {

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
        public String title;
        public String num;
        public String area;
        /**
         * timestamp is a String, so turning it into a time means parsing it.
         */
        public String timestamp;
        public String workTime;
        public String companyName;
        public String userPhone;
        public String distance;
        public List<WorkNeed> workNeed;
    }

    /**
     * Each entry keeps only a name and a count, both as text.
     */
    public static class WorkNeed {

        public String name;
        public String count;
    }
}
