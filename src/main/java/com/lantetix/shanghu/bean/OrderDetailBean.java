/*
 * Holds an order detail answer: an envelope of code and message around one data object with the
 * order's number, statuses, recipient and address, carrier, money values, times, invoice choice
 * and a list of goods lines. Every value in data is a String except evalStatus, an int that reads
 * 0 when absent; the others read null. There is no computation here: the money values are stored
 * separately, and nothing checks that they add up.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * An order's detail (order/getDeital): code 1 with data is success.
 */
public class OrderDetailBean {

    /**
     * Reads 0 when absent, which is not the success value 1.
     */
    private int code;
    private String message;
    /**
     * Null when the answer carries no detail, so readers check it before reading any field.
     */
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
         * The order is identified by orderNo; this object has no orderId field, unlike the row
         * type in InvoiceOrderListBean.
         */
        private String orderNo;
        private String orderTime;
        /**
         * orderStatus and refundStatus are held as text, so checks compare strings such as "1"
         * rather than ints.
         */
        private String orderStatus;
        private String refundStatus;
        /**
         * refundStatusName is a second, separate string beside refundStatus; nothing here keeps
         * the two in step.
         */
        private String refundStatusName;
        /**
         * The only int in data, so comparisons on it are numeric, and an absent value reads 0.
         */
        private int evalStatus;
        /**
         * Recipient name and phone, then the address split into province, city, area and
         * shipAddress; joining these into one line is left to the reader.
         */
        private String shipName;
        private String shipPhone;
        private String province;
        private String city;
        private String area;
        private String shipAddress;
        /**
         * Carrier name and tracking code as two strings; both read null when the answer omits
         * them.
         */
        private String expressName;
        private String expressCode;
        /**
         * totalMoney, realMoney, cardJian, couponJian, fee and packPrice are separate strings, and
         * nothing here derives one from another. Any arithmetic needs parsing first: adding
         * "12.50" and "3" as text gives "12.503", not 15.50.
         */
        private String totalMoney;
        private String realMoney;
        private String cardJian;
        private String couponJian;
        private String fee;
        private String packPrice;
        /**
         * userRemark and closedRemark are free text kept as received.
         */
        private String userRemark;
        private String closedRemark;
        /**
         * payTime, shipTime and receiveTime are unparsed text; a time the answer omits reads null.
         */
        private String payTime;
        private String shipTime;
        private String receiveTime;
        /**
         * paySerialNum is text, so leading zeros and long digit runs are kept whole with no
         * numeric overflow.
         */
        private String paySerialNum;
        /**
         * branchId is stored as text, with no lookup here.
         */
        private String branchId;
        /**
         * Only the invoice type and title; the other invoice fields are not part of this object.
         */
        private String invoiceType;
        private String invoiceTitle;
        /**
         * Goods lines of the order; the list reads null when absent, so readers check before
         * iterating.
         */
        private List<GoodsInfosBean> goodsInfos;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundStatusName() {
            return refundStatusName;
        }

        public void setRefundStatusName(String refundStatusName) {
            this.refundStatusName = refundStatusName;
        }

        public int getEvalStatus() {
            return evalStatus;
        }

        public void setEvalStatus(int evalStatus) {
            this.evalStatus = evalStatus;
        }

        public String getShipName() {
            return shipName;
        }

        public void setShipName(String shipName) {
            this.shipName = shipName;
        }

        public String getShipPhone() {
            return shipPhone;
        }

        public void setShipPhone(String shipPhone) {
            this.shipPhone = shipPhone;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getShipAddress() {
            return shipAddress;
        }

        public void setShipAddress(String shipAddress) {
            this.shipAddress = shipAddress;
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

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }

        public String getCardJian() {
            return cardJian;
        }

        public void setCardJian(String cardJian) {
            this.cardJian = cardJian;
        }

        public String getCouponJian() {
            return couponJian;
        }

        public void setCouponJian(String couponJian) {
            this.couponJian = couponJian;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }

        public String getUserRemark() {
            return userRemark;
        }

        public void setUserRemark(String userRemark) {
            this.userRemark = userRemark;
        }

        public String getClosedRemark() {
            return closedRemark;
        }

        public void setClosedRemark(String closedRemark) {
            this.closedRemark = closedRemark;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(String receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getPaySerialNum() {
            return paySerialNum;
        }

        public void setPaySerialNum(String paySerialNum) {
            this.paySerialNum = paySerialNum;
        }

        public String getBranchId() {
            return branchId;
        }

        public void setBranchId(String branchId) {
            this.branchId = branchId;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getInvoiceTitle() {
            return invoiceTitle;
        }

        public void setInvoiceTitle(String invoiceTitle) {
            this.invoiceTitle = invoiceTitle;
        }

        public List<GoodsInfosBean> getGoodsInfos() {
            return goodsInfos;
        }

        public void setGoodsInfos(List<GoodsInfosBean> goodsInfos) {
            this.goodsInfos = goodsInfos;
        }

        /**
         * One goods line with name, picture, price and count as text. A line total means parsing
         * price and num and multiplying: "9.90" by "3" gives 29.70.
         */
        public static class GoodsInfosBean {

            private String goodsName;
            /**
             * goodsImage is kept as received, with no check that it is set.
             */
            private String goodsImage;
            private String price;
            private String num;
            /**
             * skuDetail is one string, not a structured spec list like the one in
             * InitEditDetailBean, so it is shown or stored exactly as given.
             */
            private String skuDetail;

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

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getSkuDetail() {
                return skuDetail;
            }

            public void setSkuDetail(String skuDetail) {
                this.skuDetail = skuDetail;
            }
        }
    }
}
