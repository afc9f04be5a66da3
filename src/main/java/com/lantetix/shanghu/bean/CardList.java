/*
 * Models a paged list response: a code and message around a DataBean that pairs an int total with
 * the rows of the current page. Nothing here ties total to rows.size(), so the two can differ and
 * paging code reads each on its own. Each row is a card summary that shares cardId, title, type,
 * imageUrl, discount, unitPrice and the two valueCard fields with CardDetailBean.DataBean, and
 * adds memShow. Every row field is a String that starts as null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of the shop's member cards (mem/card/list).
 */
public class CardList {

    /**
     * Reads 0 until set, because it is a primitive int.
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
         * Primitive int that reads 0 when unset; it is not computed from rows.
         */
        private int total;
        /**
         * Stored and returned as the same reference; null until set, which differs from an empty
         * page.
         */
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

            private String cardId;
            private String title;
            private String type;
            /**
             * Appears only in these rows, not in CardDetailBean.DataBean, and is kept as raw text.
             */
            private String memShow;
            private String imageUrl;
            private String discount;
            /**
             * Price text as stored; parse it before doing any arithmetic.
             */
            private String unitPrice;
            private String valueCardFace;
            private String valueCardDiscount;

            public String getCardId() {
                return cardId;
            }

            public void setCardId(String cardId) {
                this.cardId = cardId;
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

            public String getMemShow() {
                return memShow;
            }

            public void setMemShow(String memShow) {
                this.memShow = memShow;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getUnitPrice() {
                return unitPrice;
            }

            public void setUnitPrice(String unitPrice) {
                this.unitPrice = unitPrice;
            }

            public String getValueCardFace() {
                return valueCardFace;
            }

            public void setValueCardFace(String valueCardFace) {
                this.valueCardFace = valueCardFace;
            }

            public String getValueCardDiscount() {
                return valueCardDiscount;
            }

            public void setValueCardDiscount(String valueCardDiscount) {
                this.valueCardDiscount = valueCardDiscount;
            }
        }
    }
}
