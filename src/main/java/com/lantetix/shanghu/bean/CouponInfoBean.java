/*
 * Holds a code and message around one DataBean that describes a coupon. The DataBean has a title,
 * a type, validity bounds, a visibility setting, two money values and a summary heading with its
 * body. Every value is a String that starts as null. No check here orders the two times or
 * validates the amounts.
 */
package com.lantetix.shanghu.bean;

/**
 * One coupon (memCardCoupon/<id>).
 */
public class CouponInfoBean {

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
        private String type;
        /**
         * startTime and expireTime are raw strings; nothing ensures the start comes before the
         * expiry or that either string parses.
         */
        private String startTime;
        private String expireTime;
        /**
         * Kept as unparsed text.
         */
        private String visibleRange;
        /**
         * factMoney and teamPrice are separate amounts as text; neither is derived from the other
         * here.
         */
        private String factMoney;
        private String teamPrice;
        /**
         * summaryTitle is the heading and summary the body; they are stored separately and either
         * may be null.
         */
        private String summaryTitle;
        private String summary;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getVisibleRange() {
            return visibleRange;
        }

        public void setVisibleRange(String visibleRange) {
            this.visibleRange = visibleRange;
        }

        public String getFactMoney() {
            return factMoney;
        }

        public void setFactMoney(String factMoney) {
            this.factMoney = factMoney;
        }

        public String getTeamPrice() {
            return teamPrice;
        }

        public void setTeamPrice(String teamPrice) {
            this.teamPrice = teamPrice;
        }

        public String getSummaryTitle() {
            return summaryTitle;
        }

        public void setSummaryTitle(String summaryTitle) {
            this.summaryTitle = summaryTitle;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }
    }
}
