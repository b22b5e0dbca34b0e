/*
 * Data holder for the popularity ranking: a list of driver entries with avatar, name, order count,
 * plate, car type, model and score.
 */
package com.belrivel.mdcxlift.bean;

import java.util.List;

/**
 * 人气排行 (popularity.php)
 */
public class GoodCommentBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String head;//司机头像
        private String name;
        private String num;//接单数
        private String cph;//车牌号
        private String cartype;
        private String xinghao;
        /**
         * The score is the only numeric field here; every other entry value, including the order
         * count, is kept as a string.
         */
        private double pf;//评分

        public String getHead() {
            return head;
        }

        public String getName() {
            return name;
        }

        public String getNum() {
            return num;
        }

        public String getCph() {
            return cph;
        }

        public String getCartype() {
            return cartype;
        }

        public String getXinghao() {
            return xinghao;
        }

        public double getPf() {
            return pf;
        }
    }
}
