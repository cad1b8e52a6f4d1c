/*
 * Holds banners and notices: one Data with a Banner list of image and link URLs and a Notice list
 * of text and link URLs.
 */
package cn.dordanor.SlingCart.myretrofit.bean;

import java.util.List;

public class HomeBannerNoticeBean {

    public String code;
    public String message;
    public Data data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        public List<Banner> banner;
        /**
         * Each list may be null independently of the other.
         */
        public List<Notice> notice;
    }

    public static class Banner {

        public String imgUrl;
        public String linkUrl;
    }

    public static class Notice {

        public String content;
        public String linkUrl;
    }
}
