/*
 * Holds a code and a DataBean with only rows, and no total, so paging cannot be read from this
 * class. Each row summarises one dish with an id, a name, a description, a main image address, a
 * price and a status, all as text.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The dishes of one category (food/list): code 1 with the rows; status 1 is on the shelf.
 */
public class FoodsListBean {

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
         * Null until set, which callers treat apart from an empty list.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String foodId;
            private String foodName;
            private String description;
            private String mainImageUrl;
            /**
             * Price text as stored; parse it before comparing or summing.
             */
            private String price;
            /**
             * A String, not an int, so an on-shelf check compares text:
             * "1".equals(row.getStatus()) is true for "1", false for " 1" or "01", and safe when
             * status is null.
             */
            private String status;

            public String getFoodId() {
                return foodId;
            }

            public void setFoodId(String foodId) {
                this.foodId = foodId;
            }

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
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
        }
    }
}
