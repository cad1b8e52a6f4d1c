/*
 * Describes one group invite for display: a Data with title, timing, place, distance and terms, a
 * nested GroupInfo for the poster, and a list of WorkNeedBean rows.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class GroupInviteDetailBean {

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
        public String distance;
        public String longlat;
        public String stayArrange;
        public String workTime;
        public String payType;
        public String projectIntroduce;
        /**
         * Null until assigned; check it before reading userPhone or groupName.
         */
        public GroupInfo groupInfo;
        public List<WorkNeedBean> workNeed;
    }

    /**
     * Holds the same kinds of poster fields as CompanyInfo, minus companyAddress, with groupName
     * in place of companyName.
     */
    public static class GroupInfo {

        public String userHeader;
        public String userName;
        public String userGender;
        public String groupName;
        public String userPhone;
    }

    /**
     * Shown by GroupWorkNeedAdapter.
     */
    public static class WorkNeedBean {

        /**
         * Rows carry only shown text, so price, total and count must be parsed before doing sums.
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
