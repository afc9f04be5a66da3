/*
 * Holds one order's invoice request: an int code and a data object with the buyer's invoice
 * fields, money values, a document path and a list of goods lines. The invoice fields repeat those
 * of InvoiceInfoBean.DataBean, but this class does not extend it, so the two must be changed
 * separately. Every value below code is a String, so amounts arrive as text and this class does no
 * arithmetic; absent values read null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The invoice an order asks for, with the order's goods (invoiceorder/invoicedetail).
 */
public class InvoiceOrderDetailBean {

    /**
     * Reads 0 when the answer omits it.
     */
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
         * Same seven invoice fields as the invoice settings, all stored as text.
         */
        private String invoiceType;
        private String invoiceTitle;
        private String taxId;
        private String address;
        private String phone;
        private String bankName;
        private String bankNo;
        /**
         * fee, realMomey and discountRate are text; a caller that totals or applies a rate must
         * parse them first, and nothing here ties them to the goods lines.
         */
        private String fee;
        /**
         * invoicePath is kept as given; this class neither checks nor resolves it.
         */
        private String invoicePath;
        private String realMomey;
        private String discountRate;
        /**
         * Goods lines of the order; the list reads null when the answer has none, so readers check
         * before iterating.
         */
        private List<GoodsDetailsBean> goodsDetails;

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

        public String getTaxId() {
            return taxId;
        }

        public void setTaxId(String taxId) {
            this.taxId = taxId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getInvoicePath() {
            return invoicePath;
        }

        public void setInvoicePath(String invoicePath) {
            this.invoicePath = invoicePath;
        }

        public String getRealMomey() {
            return realMomey;
        }

        public void setRealMomey(String realMomey) {
            this.realMomey = realMomey;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public List<GoodsDetailsBean> getGoodsDetails() {
            return goodsDetails;
        }

        public void setGoodsDetails(List<GoodsDetailsBean> goodsDetails) {
            this.goodsDetails = goodsDetails;
        }

        /**
         * One goods line. price and num are text, so a line total needs both parsed and multiplied
         * by the caller: for example price "2.50" and num "4" give 10.00.
         */
        public static class GoodsDetailsBean {

            private String goodsName;
            private String price;
            private String num;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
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
        }
    }
}
