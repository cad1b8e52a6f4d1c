/*
 * Holds a reply with a code, a message and one Data object whose id, iden, idenCheck and
 * isBindPhone values all arrive as strings.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class WXLoginBean {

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

        public String id;
        public String iden;
        public String idenCheck;
        public String isBindPhone;
    }
}
