/*
 * Holds a list of orders, each with id, state, side identity, create type, order number and date
 * text, plus nested SideInfo and ProjectInfo.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class OrderListBean {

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

        public String id;
        public String state;
        public String sideIden;
        public String createType;
        public String orderNum;
        public String dateInfo;
        /**
         * Both nested objects stay null until assigned, so check them before reading name or
         * title.
         */
        public SideInfo sideInfo;
        public ProjectInfo projectInfo;
    }

    public static class SideInfo {

        public String name;
        public String phone;
    }

    public static class ProjectInfo {

        public String title;
        public String number;
    }
}
