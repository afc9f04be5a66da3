/*
 * Holds a response code, a message and a list of coupon rows; each row keeps title, type, expiry
 * and two amounts as Strings behind get/set pairs, with no checks.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The coupons one member holds (memUserCardcoupon/list).
 */
public class UserCroupInfo {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A separate type from UserConsumeBean.DataBean despite the same simple name, so code using
     * both must qualify it by the outer class.
     */
    public static class DataBean {

        private String title;
        private String type;
        /**
         * The expiry is plain text; comparing it with a date requires parsing in a format this
         * class does not fix.
         */
        private String expireTime;
        /**
         * Both amounts are Strings, and nothing here relates teamPrice to factMoney.
         */
        private String teamPrice;
        private String factMoney;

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

        public String getTeamPrice() {
            return teamPrice;
        }

        public void setTeamPrice(String teamPrice) {
            this.teamPrice = teamPrice;
        }

        public String getFactMoney() {
            return factMoney;
        }

        public void setFactMoney(String factMoney) {
            this.factMoney = factMoney;
        }
    }
}
