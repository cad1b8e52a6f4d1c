package cn.dordanor.SlingCart.myretrofit.bean;

/**
 * Code and message of the usable-invite lists; the rows come as its subclass GroupSeekWorkListBean.
 */
public class UsableGroupInviteListBean {

    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
