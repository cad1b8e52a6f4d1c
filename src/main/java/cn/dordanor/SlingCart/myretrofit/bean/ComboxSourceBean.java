package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class ComboxSourceBean {

    public String code;
    public String message;
    public List<Data> data;
    /** The type the list was asked for. ComboxSourcePresenter sets it; the server does not send it. */
    public String type;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        public String id;
        public String name;
    }
}
