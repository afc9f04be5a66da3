/*
 * Holds one page of after-sale requests: code and message beside a DataBean with a total and the
 * page's rows. Each row holds an id with goods name, sku detail, image, status, type and partner
 * name, all as text. The getters return what the setters stored.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of after-sale requests (afterSale/list): code 1 is success; type 1 is a refund, others refund and return.
 */
public class AfterSaleListBean {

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
         * An int kept apart from rows, so an answer that leaves it out reads as 0 whatever rows
         * holds.
         */
        private int total;
        /**
         * With code 1 or 100, SwipBaseActivity.LoadState calls EmptData when this list is null or
         * empty and LoadSuccess when it has rows.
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

            private String id;
            private String goodsName;
            private String skuDetail;
            private String goodsImage;
            private String status;
            /**
             * Text, so type 1 means comparing with "1" through equals. A null type matches neither
             * case.
             */
            private String type;
            /**
             * Spelled patnerName in its field, getter and setter alike, so callers must use
             * getPatnerName.
             */
            private String patnerName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSkuDetail() {
                return skuDetail;
            }

            public void setSkuDetail(String skuDetail) {
                this.skuDetail = skuDetail;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPatnerName() {
                return patnerName;
            }

            public void setPatnerName(String patnerName) {
                this.patnerName = patnerName;
            }
        }
    }
}
