/*
 * Models a code, a message and a data object that holds two parallel lists. One list has the spec
 * names as plain strings, and the other has the spec rows, each with a name, two double prices and
 * a stock string. Rows are changed in place through their setters before being sent back, so
 * editing a row edits the list itself.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The specs of a goods item or dish with their prices and stock (partner/goods/lstSku/<id>, food/lstSku/<id>): code 1 with the spec names and one row a spec value; the rows go back to the server as edited.
 */
public class SkuBean {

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
         * The names are plain strings, and no link between them and the rows' skuName values is
         * enforced here.
         */
        private List<String> specNameList;
        private List<SkuListBean> skuList;

        public List<String> getSpecNameList() {
            return specNameList;
        }

        public void setSpecNameList(List<String> specNameList) {
            this.specNameList = specNameList;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public static class SkuListBean {

            private String skuName;
            /**
             * Both prices are doubles that default to 0.0, so a missing price can't be told apart
             * from zero. Binary doubles can't hold every cent exactly either, so round before
             * display.
             */
            private double origPrice;
            private double currentPrice;
            /**
             * Stock is text, unlike the prices, so check it for null or non-digits before parsing.
             */
            private String stock;

            public String getSkuName() {
                return skuName;
            }

            public void setSkuName(String skuName) {
                this.skuName = skuName;
            }

            public double getOrigPrice() {
                return origPrice;
            }

            public void setOrigPrice(double origPrice) {
                this.origPrice = origPrice;
            }

            public double getCurrentPrice() {
                return currentPrice;
            }

            public void setCurrentPrice(double currentPrice) {
                this.currentPrice = currentPrice;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
