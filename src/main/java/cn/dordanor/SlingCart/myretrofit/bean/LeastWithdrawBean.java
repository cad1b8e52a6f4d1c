package cn.dordanor.SlingCart.myretrofit.bean;

/**
 * data is the least amount that can be withdrawn.
 */
public class LeastWithdrawBean {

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
