/*
 * Carries only a code and a message, with no payload, so the outcome rests on those two.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

public class CertifyCommitBean {

    public String code;
    public String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
