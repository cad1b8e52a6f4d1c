/*
 * Holds a two-level place list: each province has an id, a name and its own CityList entries of
 * city id and name.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class ProvinceCityBean {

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

        public String provinceId;
        public String provinceName;
        /**
         * Null until assigned, so check it before looping over cities.
         */
        public List<CityList> cityList;
    }

    public static class CityList {

        public String cityId;
        public String cityName;
    }
}
