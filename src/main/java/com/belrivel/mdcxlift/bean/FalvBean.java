/*
 * Data holder for the law-clause list; each entry's title and url are what LawListAdapter shows
 * and passes on tap.
 */
package com.belrivel.mdcxlift.bean;

import java.util.List;

/**
 * 法律条款列表 (lawlist.php)
 */
public class FalvBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String title;
        private String url;//条款页面地址

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
