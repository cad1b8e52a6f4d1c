package cn.dordanor.SlingCart.myretrofit.bean;

/**
 * data is "1" when there is an unread order, else "0".
 */
public class IsOrderBean {

    public String code;
    public String message;
    public String data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
