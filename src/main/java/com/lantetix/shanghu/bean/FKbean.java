/*
 * Holds a code and a DataBean with only rows, and no total or message field. One row type serves
 * both the card answer and the coupon answer. A row therefore has both a cardId and a couponId
 * field, and a caller reads the one that matches its request, since the other may be null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of statistic/grantCards and statistic/grantCoupons: the cards or coupons issued in a date range, a row each.
 */
public class FKbean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null until set; with no total field, the number of rows is the only count available.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String cardId;
            private String couponId;
            private String title;
            private String type;
            /**
             * Primitive int, so it reads 0 when absent, while the sibling sum and money fields
             * stay text.
             */
            private int count;
            /**
             * sum and money are separate texts, and nothing here relates either one to count or to
             * the other.
             */
            private String sum;
            private String money;

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
            }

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

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getSum() {
                return sum;
            }

            public void setSum(String sum) {
                this.sum = sum;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
