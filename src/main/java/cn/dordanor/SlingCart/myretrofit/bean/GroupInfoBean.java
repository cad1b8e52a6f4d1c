/*
 * Holds a group account profile: header URL, name, phone, gender and group name, under a code and
 * message.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class GroupInfoBean {

    public String code;
    public String message;
    /**
     * Stays null until assigned, so check it before reading fields.
     */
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
        public String name;
        public String phone;
        public String gender;
        public String groupName;
    }
}
