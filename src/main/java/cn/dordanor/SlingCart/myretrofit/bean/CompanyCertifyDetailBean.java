/*
 * Holds a company certification record: personal identity fields, a check state and reason, and
 * the company's name, addresses, id number and photo fields.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class CompanyCertifyDetailBean {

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
         * check and reason are both Strings, and nothing in this class ties one to the other.
         */
        public String check;
        public String reason;
        public String companyName;
        /**
         * The plain and the 1-suffixed address fields are separate values, each set on its own.
         */
        public String companyRegisterAddr;
        public String companyRegisterAddr1;
        public String companyIdNum;
        public String companyAddress;
        public String companyAddress1;
        public String companyDetailAddress;
        public String companyIdPhoto;
        public String companyCredentialsPhoto;
    }
}
