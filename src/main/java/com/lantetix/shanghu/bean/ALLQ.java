/*
 * Holds one page of the coupon list: code and message beside a DataBean with a total and that
 * page's rows. Each row holds a coupon's id, title, type, expiry and two prices, all as text. The
 * getters return what the setters stored.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of the shop's coupons (memCardCoupon/list).
 */
public class ALLQ {

    /**
     * The code and data's rows fit SwipBaseActivity.LoadState: code 100 or 1 with rows calls
     * LoadSuccess, and with null or empty rows it calls EmptData. Code 901 logs in again and then
     * calls LoadError, as any other code does.
     */
    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept apart from rows.size(), so an answer that leaves it out reads as 0 even when rows
         * has entries.
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String couponId;
            private String title;
            private String type;
            /**
             * Text that compare_date and dateDiff in SwipBaseActivity can read in yyyy-MM-dd
             * HH:mm:ss or yyyy-MM-dd form. For other text, compare_date gives 0 and dateDiff
             * returns the text unchanged.
             */
            private String expireTime;
            private String teamPrice;
            private String factMoney;

            public String getCouponId() {
                return couponId;
            }

            public void setCouponId(String couponId) {
                this.couponId = couponId;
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
}
