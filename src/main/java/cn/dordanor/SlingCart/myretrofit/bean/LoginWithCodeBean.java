/*
 * Holds a login result: a code, a message, and a Data with uid, iden and idenCheck, all Strings.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class LoginWithCodeBean {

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

        public String uid;
        public String iden;
        public String idenCheck;
    }
}
