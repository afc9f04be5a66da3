/*
 * Holds one after-sale request as the answer gives it: code and message beside a DataBean that
 * pairs the request's details with a list of picture entries, each holding one image URL. Every
 * value is text except code, and no field is checked. A field never set stays null, or 0 for code.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * An after-sale request (afterSale/<id>): code 1 is success; the request, with the buyer's pictures.
 */
public class AfterSaleDetailBean {

    /**
     * An int, so a missing code reads as 0, which is not the success value 1.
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

        private AfterSaleBean afterSale;
        /**
         * Null when the answer has no pictures entry, so a caller must check for null before
         * looping over it; an empty list simply yields no pictures.
         */
        private List<ImagesBean> images;

        public AfterSaleBean getAfterSale() {
            return afterSale;
        }

        public void setAfterSale(AfterSaleBean afterSale) {
            this.afterSale = afterSale;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public static class AfterSaleBean {

            private String orderId;
            private String goodsName;
            private String goodsImage;
            private String skuDetail;
            private String reason;
            private String instruction;
            /**
             * The amount as text, so arithmetic or formatting needs it parsed first, for example
             * with Double.parseDouble, which throws on null or non-numeric text.
             */
            private String money;
            /**
             * SwipBaseActivity.dateDiff reads applyTime and updateTime in yyyy-MM-dd HH:mm:ss or
             * yyyy-MM-dd form. A time 1565 minutes away gives 1565/1440 = 1 day, 125/60 = 2 hours
             * and 1565%60 = 5 minutes, shown as 1天2小时5分. Other text comes back unchanged.
             */
            private String applyTime;
            private String updateTime;
            /**
             * status and type are text, so they are compared with equals against strings such as
             * "1". Using == on strings tests identity, not content.
             */
            private String status;
            private String type;
            /**
             * expressName and expressCode are null when the answer leaves them out, so a screen
             * that shows them should check for null before use.
             */
            private String expressName;
            private String expressCode;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getSkuDetail() {
                return skuDetail;
            }

            public void setSkuDetail(String skuDetail) {
                this.skuDetail = skuDetail;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getInstruction() {
                return instruction;
            }

            public void setInstruction(String instruction) {
                this.instruction = instruction;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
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

            public String getExpressName() {
                return expressName;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public String getExpressCode() {
                return expressCode;
            }

            public void setExpressCode(String expressCode) {
                this.expressCode = expressCode;
            }
        }

        public static class ImagesBean {

            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
