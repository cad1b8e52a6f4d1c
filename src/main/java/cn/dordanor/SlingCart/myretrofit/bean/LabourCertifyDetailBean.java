/*
 * Holds a labour certification record: name, id number, contact, gender, both id photos, a check
 * state and a reason.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class LabourCertifyDetailBean {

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

        public String authId;
        public String name;
        public String idNum;
        public String contact;
        public String gender;
        public String idFrontPhoto;
        public String idBackPhoto;
        /**
         * check is a String, so any test on it compares text.
         */
        public String check;
        public String reason;
    }
}
