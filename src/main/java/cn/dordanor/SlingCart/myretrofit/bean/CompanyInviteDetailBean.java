/*
 * Describes one company invite for display: a Data with title, timing, place, distance and terms,
 * a nested CompanyInfo for the poster, and a list of WorkNeedBean rows.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class CompanyInviteDetailBean {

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

        public String title;
        public String num;
        public String publishTime;
        public String address;
        /**
         * distance and longlat are Strings, so any maths on them needs parsing first.
         */
        public String distance;
        public String longlat;
        public String stayArrange;
        public String workTime;
        public String payType;
        public String projectIntroduce;
        /**
         * Null until assigned, so read companyInfo only after a null check.
         */
        public CompanyInfo companyInfo;
        public List<WorkNeedBean> workNeed;
    }

    public static class CompanyInfo {

        public String userPhone;
        public String userHeader;
        public String userName;
        public String userGender;
        public String companyName;
        public String companyAddress;
    }

    /**
     * Shown by WorkNeedAdapter / GroupWorkNeedAdapter1.
     */
    public static class WorkNeedBean {

        /**
         * Unlike the account detail WorkNeed, this row carries no Id fields, only shown text.
         */
        public String typename;
        public String name;
        public String post;
        public String level;
        public String price;
        public String priceUnit;
        public String length;
        public String lengthUnit;
        public String total;
        public String count;
    }
}
