/*
 * Holds an invoice-settings answer as an int code and a data object of seven text fields, read and
 * written only through getters and setters. InvoiceBean extends this class without adding any
 * members, so a field added or renamed here changes that type as well. Absent fields read null,
 * and code reads 0.
 */
package com.lantetix.shanghu.bean;

/**
 * The shop's invoice settings (invoice/info); invoiceType 1 is the general VAT invoice, 2 the special one.
 */
public class InvoiceInfoBean {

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

    /**
     * Seven independent strings; none is derived from another, and nothing here requires the bank
     * fields to be filled for any invoice type.
     */
    public static class DataBean {

        /**
         * invoiceType is text, so a check against a type number compares strings such as "1", not
         * ints.
         */
        private String invoiceType;
        private String invoiceTitle;
        /**
         * Tax id, address, phone and bank values are stored exactly as given, with no format
         * check.
         */
        private String taxId;
        private String address;
        private String phone;
        private String bankName;
        private String bankNo;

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
    }
}
