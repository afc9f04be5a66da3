/*
 * Holds a code and one data object with a contact name, address and phone, all strings. Nothing is
 * checked here, and data stays null when absent.
 */
package com.lantetix.shanghu.bean;

/**
 * The shop's return address (afterSale/getAddress): code 1 is success.
 */
public class ShopDerailBean {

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
         * All three strings can be null, so guard them before showing or joining them.
         */
        private String contactName;
        private String contactAddress;
        private String contactPhone;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }
    }
}
