/*
 * Data holder for the member profile: basic fields as strings plus two nested AddrBean values for
 * the home and company addresses.
 */
package com.belrivel.mdcxlift.bean;

/**
 * 个人信息 (member_info.php)
 */
public class PersonDataBean {
    private String username;
    private String avatar;
    private String sex;
    private String age;
    private String start;//实名认证 0 未认证 1 已认证 2 审核中
    private AddrBean home;
    private AddrBean gs;

    public String getUsername() {
        return username;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    public String getStart() {
        return start;
    }

    public AddrBean getHome() {
        return home;
    }

    public AddrBean getGs() {
        return gs;
    }

    /**
     * 常用地址 (家/公司)，member_info.php 与 member_addr_list.php 共用
     */
    public static class AddrBean {
        /**
         * SettingActivity passes the home and company values of this id to LongAddressActivity as
         * delHomeId and delGsId.
         */
        private String fn_id;
        private String start;//0 未设置 1 已设置
        private String addressname;
        private String address;
        private String city;
        private String county;
        /**
         * long1 and lat are strings here, unlike the doubles zj and zw that SelectCopyActivity
         * sends when saving.
         */
        private String long1;
        private String lat;

        public String getFn_id() {
            return fn_id;
        }

        public String getStart() {
            return start;
        }

        public String getAddressname() {
            return addressname;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        public String getLong1() {
            return long1;
        }

        public String getLat() {
            return lat;
        }
    }
}
