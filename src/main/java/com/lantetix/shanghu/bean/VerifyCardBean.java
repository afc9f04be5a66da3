/*
 * Wraps a code and one card record; the record keeps sixteen String fields covering ids, number,
 * title, type, owner, image, creation time, detail, credit, two discounts, balance, remaining
 * count and prices, each behind a get/set pair. No field is parsed, derived or validated, so any
 * arithmetic on the amounts or counts happens in callers after parsing.
 */
package com.lantetix.shanghu.bean;

/**
 * A verified member card, as the host hands it to the cashier screens in the "data" extra.
 */
public class VerifyCardBean {

    /**
     * There is no message field here, unlike UserConsumeBean and UserList, so the numeric code is
     * the only status value available.
     */
    private int code;
    /**
     * Null until setData runs; a caller reading card fields must check it first or get a
     * NullPointerException.
     */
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
         * Two ids are kept: userCardId and cardId are separate Strings, and nothing here links one
         * to the other.
         */
        private String userCardId;
        private String cardId;
        private String cardNum;
        private String title;
        private String type;
        private String userName;
        private String imageUrl;
        /**
         * Spelled createAt here but creatAt in UserCardInfo.DataBean, so copying between the two
         * types has to map this field by hand.
         */
        private String createAt;
        private String detail;
        private String credit;
        /**
         * Two discount fields sit side by side, and this class applies neither of them to money or
         * prices.
         */
        private String discount;
        private String valueCardDiscount;
        private String money;
        /**
         * A count held as text; compare it numerically only after parsing, since as Strings "10"
         * sorts before "9".
         */
        private String remainNum;
        /**
         * Total and unit price are stored independently; nothing checks that a total matches unit
         * price times a count, such as 3 × 10 = 30.
         */
        private String totalPrice;
        private String unitPrice;

        public String getUserCardId() {
            return userCardId;
        }

        public void setUserCardId(String userCardId) {
            this.userCardId = userCardId;
        }

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getValueCardDiscount() {
            return valueCardDiscount;
        }

        public void setValueCardDiscount(String valueCardDiscount) {
            this.valueCardDiscount = valueCardDiscount;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(String remainNum) {
            this.remainNum = remainNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
