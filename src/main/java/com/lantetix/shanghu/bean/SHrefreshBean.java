/*
 * Holds a code, a message and one flat settings object with thirteen string fields and two doubles
 * for the position. The object is the unit the screen reads and edits, and each field has only a
 * getter and setter with no validation. Code reads 0 and every string reads null until set, so a
 * caller filling text views should guard against null. The two coordinates default to 0.0 instead,
 * which can't be told apart from a real zero.
 */
package com.lantetix.shanghu.bean;

/**
 * The shop's settings (ptPartner/partnerSet), shown and edited by SettingsActivity.
 */
public class SHrefreshBean {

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

        private String title;
        /**
         * The category id and column name are kept as two separate strings, and nothing here keeps
         * them in step. Changing one does not update the other, so set both together.
         */
        private String categoryId;
        private String columnName;
        /**
         * Both images are held as URL strings. Nothing here loads, checks or resolves them.
         */
        private String logoUrl;
        private String backgroundUrl;
        private String contactAddress;
        private String contact;
        private String contactPhone;
        private String qq;
        private String summary;
        /**
         * The bank number is a string, so leading zeros and long digit runs survive without any
         * numeric overflow.
         */
        private String bankNo;
        private String bankName;
        private String scope;
        /**
         * Doubles default to 0.0, so a shop with no position set reads as longitude 0 and latitude
         * 0, not as missing.
         */
        private double lng;
        private double lat;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getColumnName() {
            return columnName;
        }

        public void setColumnName(String columnName) {
            this.columnName = columnName;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getBackgroundUrl() {
            return backgroundUrl;
        }

        public void setBackgroundUrl(String backgroundUrl) {
            this.backgroundUrl = backgroundUrl;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getScope() {
            return scope;
        }

        public void setScope(String scope) {
            this.scope = scope;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
