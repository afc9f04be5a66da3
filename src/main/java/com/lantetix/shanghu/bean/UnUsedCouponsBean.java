/*
 * Holds a code and a flat list of coupon entries. Each entry has six strings: an id, a title, a
 * type, an expiry and two amounts. No arithmetic is done here, so the caller must parse the
 * amounts, and code stays 0 and the list null until set.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of memUserCardcoupon/userConditions/list: the coupons the member may use for this amount.
 */
public class UnUsedCouponsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * This id is the key to send back when a coupon is picked, and it is kept as text.
         */
        private String userCardcouponId;
        private String title;
        /**
         * Type is a string, so branch on exact text and allow for null.
         */
        private String type;
        /**
         * The expiry is text with no format enforced, so comparing dates needs parsing first.
         */
        private String expireTime;
        /**
         * Both amounts are strings; parse them with a guard for null or empty before adding them
         * to a total.
         */
        private String factMoney;
        private String teamPrice;

        public String getUserCardcouponId() {
            return userCardcouponId;
        }

        public void setUserCardcouponId(String userCardcouponId) {
            this.userCardcouponId = userCardcouponId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getFactMoney() {
            return factMoney;
        }

        public void setFactMoney(String factMoney) {
            this.factMoney = factMoney;
        }

        public String getTeamPrice() {
            return teamPrice;
        }

        public void setTeamPrice(String teamPrice) {
            this.teamPrice = teamPrice;
        }
    }
}
