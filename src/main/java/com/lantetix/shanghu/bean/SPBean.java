/*
 * Models a code plus a data object holding a list of goods rows, where each row has seven strings.
 * The flags are strings too, so callers compare the text values and never numbers. The class
 * performs no conversion or validation. Code reads 0 and the objects read null until set.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The goods of one category (partner/goods/list): code 1 with the rows; goodsType 1 is a goods item, others a service item; status 1 is on the shelf.
 */
public class SPBean {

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

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * The id is a string, to be passed back as given when acting on one row.
             */
            private String goodsId;
            private String goodsName;
            private String introduce;
            private String mainImageUrl;
            /**
             * Price is text; parsing it needs a guard for null or empty values, and display can
             * use it as is.
             */
            private String price;
            /**
             * Status is compared as text, so "1" matches but a null status needs guarding before
             * equals.
             */
            private String status;
            /**
             * The type is a string as well. A null or unknown value falls into the non-goods
             * branch if callers test only for "1".
             */
            private String goodsType;

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public void setMainImageUrl(String mainImageUrl) {
                this.mainImageUrl = mainImageUrl;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(String goodsType) {
                this.goodsType = goodsType;
            }
        }
    }
}
