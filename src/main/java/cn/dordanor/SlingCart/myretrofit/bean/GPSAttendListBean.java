/*
 * Holds a code, a message and a list of attendance rows, each a date with an address.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class GPSAttendListBean {

    public String code;
    public String message;
    public List<Data> data;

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
        /**
         * date is a String, and its format is whatever was assigned.
         */
        public String date;
        public String address;
    }
}
