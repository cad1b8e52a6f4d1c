/*
 * Holds just a reply's code and message strings, each with a getter.
 */
package cn.dordanor.SlingCart.retrofit.bean;

public class BaseBean {
    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
