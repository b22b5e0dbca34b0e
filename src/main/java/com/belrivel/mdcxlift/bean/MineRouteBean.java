/*
 * Data holder for one page of the trip list: now_page, total_page and page_row for paging, plus a
 * list of entries. Every entry field is a string, including the status code and the q_x, q_y, z_x
 * and z_y values, so callers parse them themselves.
 */
package com.belrivel.mdcxlift.bean;

import java.util.List;

/**
 * 我的行程 (yjd.php)
 */
public class MineRouteBean {
    private int now_page;
    /**
     * Unlike MineCoupon, whose total page count is named page, this class calls it total_page.
     */
    private int total_page;
    private int page_row;
    private List<ListBean> list;

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getPage_row() {
        return page_row;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;//订单号
        /**
         * Because the status is a string, it is compared as text, for example "3" rather than 3.
         */
        private String type;//订单状态 0-6
        private String time;
        private String leixing;//用车类型
        private String shangche;
        private String xiache;
        private String zongji;
        private String q_x;
        private String q_y;
        private String z_x;
        private String z_y;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTime() {
            return time;
        }

        public String getLeixing() {
            return leixing;
        }

        public String getShangche() {
            return shangche;
        }

        public String getXiache() {
            return xiache;
        }

        public String getZongji() {
            return zongji;
        }

        public String getQ_x() {
            return q_x;
        }

        public String getQ_y() {
            return q_y;
        }

        public String getZ_x() {
            return z_x;
        }

        public String getZ_y() {
            return z_y;
        }
    }
}
