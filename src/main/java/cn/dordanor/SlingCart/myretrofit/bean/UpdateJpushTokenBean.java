/*
 * Carries only a code and a message, so success is read from those two.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class UpdateJpushTokenBean {

    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
