/*
 * Holds an order-detail reply: a code and a message beside a Data payload. The payload carries the
 * order's identifiers with side, group, labour and project info and a list of work categories.
 * Only the outer class has accessors; the nested classes expose plain public fields.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

/**
 * Unlike the two work-need beans, this class is not Serializable.
 */
public class OrderDetailsBean {

    /**
     * code is a String, so checks against it must compare text, not ints.
     */
    public String code;
    public String message;
    public Data data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        public String id;
        public String orderNum;
        public String state;
        public String createType;
        public String companyId;
        public String labourId;
        public String gourpId;
        public String sideIden;

        public SideInfoBaen sideInfo;
        public GroupInfoBean groupInfo;
        public LabourInfoBean labourInfo;
        public List<UserWorkCateBean> userWorkCate;
        public ProjectInfoBean projectInfo;
    }

    public static class SideInfoBaen{
        public String headerUrl;
        public String name;
        public String phone;
        public String title;
        public String sex;
    }

    public static class GroupInfoBean{
        public String title;
        public String auth;
    }

    public static class LabourInfoBean{
        public String headerUrl;
        public String name;
        public String sex;
        public String phone;
    }

    public static class UserWorkCateBean {
        public String name;
        public String level;
    }

    public static class ProjectInfoBean{
        public String title;
        public String number;
        public String auth;
        public String publishTime;
    }
}
