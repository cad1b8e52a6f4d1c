/*
 * Describes one group invite's detail as a code, a message and a Data object whose workNeed list
 * holds one WorkNeed per listed position.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class AccountGroupInviteDetailBean {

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

    /**
     * Unlike the company invite detail, there is no iden field, but isSelectProject is added, kept
     * as a String.
     */
    public static class Data {

        public String title;
        public String area;
        /**
         * Each shown value such as area, stayArrange and payType has an Id field kept beside it.
         */
        public String areaId;
        public String address;
        public String longlat;
        public String stayArrange;
        public String stayArrangeId;
        public String payType;
        public String payTypeId;
        public String workTime;
        public String projectIntroduce;
        public String isSelectProject;
        public List<WorkNeed> workNeed;
    }

    /**
     * Values are all Strings, so price and count need parsing before use as numbers.
     */
    public static class WorkNeed {

        public String kindId;
        public String typename;
        public String name;
        public String workCateId;
        public String postId;
        public String post;
        public String level;
        public String price;
        public String priceUnit;
        public String priceUnitId;
        public String length;
        public String lengthUnit;
        public String lengthUnitId;
        public String total;
        public String count;
    }
}
