/*
 * Holds one page of a listing as an int total and a list of row objects, with no status code of
 * its own. rows carries only the rows of this page, so total and rows.size() need not match: a
 * total of 45 with 10 rows means this page is one slice of the whole.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * One page of the orders that ask for an invoice (invoiceorder/list).
 */
public class InvoiceOrderListBean {

    /**
     * Reads 0 when the answer omits it.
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

    /**
     * One order row; every field in it, money and time included, is text.
     */
    public static class RowsBean {

        private String orderId;
        /**
         * userName and userPhone are kept as received, with no format check.
         */
        private String userName;
        private String userPhone;
        /**
         * realTotalMoney is a String, so sorting or summing rows needs it parsed first; sorting
         * the text would put "9.00" after "10.00".
         */
        private String realTotalMoney;
        /**
         * Kept as text, so a check against a type number compares strings.
         */
        private String invoiceType;
        /**
         * orderTime is not parsed here, so its format is whatever the answer carried.
         */
        private String orderTime;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getRealTotalMoney() {
            return realTotalMoney;
        }

        public void setRealTotalMoney(String realTotalMoney) {
            this.realTotalMoney = realTotalMoney;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public void setInvoiceType(String invoiceType) {
            this.invoiceType = invoiceType;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }
    }
}
