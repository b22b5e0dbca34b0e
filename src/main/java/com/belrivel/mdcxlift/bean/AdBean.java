/*
 * Data holder for the home-page ad response: a list of entries, each with an id and an image
 * address, exposed through getters only.
 */
package com.belrivel.mdcxlift.bean;

import java.util.List;

/**
 * 首页广告 (gg.php)
 */
public class AdBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String pic;//广告图片地址

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }
}
