/*
 * Holds a numeric code and one flat settings object. All nine values in that object are strings,
 * including the flag, the two times and the five amounts, so any sum or comparison needs the
 * caller to parse them first. Each field has only a getter and setter, with no defaults, checks or
 * conversions, and code stays 0 until set.
 */
package com.lantetix.shanghu.bean;

/**
 * The shop's takeaway settings (food/foodPartner): code 1 with the settings, each value null when not set.
 */
public class PartentSettingsBean {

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
         * Kept as text rather than a boolean, so callers compare the exact string, and a null here
         * must be handled before any equals call on it.
         */
        private String isOpen;
        /**
         * Both times are strings with no format enforced here; any parsing, or a check that the
         * close time falls after the open time, is left to the caller.
         */
        private String openTime;
        private String closeTime;
        private String foodTypeName;
        /**
         * The five amounts from here down are strings, not numbers. Parsing one that is null or
         * empty throws in Double.parseDouble, so test each before converting.
         */
        private String firstPrice;
        private String upPrice;
        private String freight;
        private String factPrice;
        private String teamPrice;

        public String getIsOpen() {
            return isOpen;
        }

        public void setIsOpen(String isOpen) {
            this.isOpen = isOpen;
        }

        public String getOpenTime() {
            return openTime;
        }

        public void setOpenTime(String openTime) {
            this.openTime = openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public void setCloseTime(String closeTime) {
            this.closeTime = closeTime;
        }

        public String getFoodTypeName() {
            return foodTypeName;
        }

        public void setFoodTypeName(String foodTypeName) {
            this.foodTypeName = foodTypeName;
        }

        public String getFirstPrice() {
            return firstPrice;
        }

        public void setFirstPrice(String firstPrice) {
            this.firstPrice = firstPrice;
        }

        public String getUpPrice() {
            return upPrice;
        }

        public void setUpPrice(String upPrice) {
            this.upPrice = upPrice;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getFactPrice() {
            return factPrice;
        }

        public void setFactPrice(String factPrice) {
            this.factPrice = factPrice;
        }

        public String getTeamPrice() {
            return teamPrice;
        }

        public void setTeamPrice(String teamPrice) {
            this.teamPrice = teamPrice;
        }
    }
}
