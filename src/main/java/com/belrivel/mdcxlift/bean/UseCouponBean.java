/*
 * Holds one page of the usable-coupon list: the paging numbers sit at the top level and the
 * coupons sit in list, each as a ListBean. The fields have getters and no setters, so callers can
 * read them but not change them.
 */
package com.belrivel.mdcxlift.bean;

import java.util.List;

/**
 * 可用优惠券 (kyyhj.php)
 */
public class UseCouponBean {
    private int now_page;
    private int page;//总页数
    private int page_row;
    private List<ListBean> list;

    public int getNow_page() {
        return now_page;
    }

    public int getPage() {
        return page;
    }

    public int getPage_row() {
        return page_row;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One coupon. Every field, including the amount je and the flag no, is a String, so callers
     * convert it before doing arithmetic or comparisons.
     */
    public static class ListBean {
        private String id;
        private String je;//金额
        private String type;
        private String title;
        private String endtime;
        private String no;//1 同城接送不可使用

        public String getId() {
            return id;
        }

        public String getJe() {
            return je;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getNo() {
            return no;
        }
    }
}
