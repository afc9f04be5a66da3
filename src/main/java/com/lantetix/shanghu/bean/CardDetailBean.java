/*
 * Holds one response as a status code, a message and a single DataBean payload, each read back
 * exactly as its setter last stored it. Nothing here links the three, so data can be null whatever
 * code says, and a caller checks code and null before reading the card. DataBean keeps every card
 * attribute as text, including prices, discounts and credit. No number is parsed or checked in
 * this class, so code that computes with these values must parse them itself and handle null or
 * malformed text.
 */
package com.lantetix.shanghu.bean;

/**
 * One member card (mem/card/<id>).
 */
public class CardDetailBean {

    /**
     * Primitive int, so it reads 0 until set; an unset code cannot be told apart from a zero that
     * was actually stored.
     */
    private int code;
    /**
     * Null until set; no default text is supplied.
     */
    private String message;
    /**
     * Null until set; reading any card field through getData() without a null check throws a
     * NullPointerException.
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

    /**
     * Static nested, so it can be created without an enclosing CardDetailBean; every field is a
     * String and starts as null.
     */
    public static class DataBean {

        private String cardId;
        private String title;
        private String type;
        private String typeKey;
        private String rule;
        private String detail;
        private String cardImgId;
        private String imageUrl;
        private String audit;
        /**
         * The three discount fields are stored independently; setting one leaves the others
         * unchanged, and none is derived from another here.
         */
        private String discount;
        private String discountLine;
        private String discountMinus;
        private String credit;
        /**
         * unitPrice and totalPrice are separate texts, and nothing computes one from the other, so
         * they stay as set even if they disagree.
         */
        private String unitPrice;
        private String totalPrice;
        /**
         * The three valueCard fields are kept side by side as raw text, with no conversion or
         * check between them.
         */
        private String valueCardMoney;
        private String valueCardFace;
        private String valueCardDiscount;

        public String getCardId() {
            return cardId;
        }

        public void setCardId(String cardId) {
            this.cardId = cardId;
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

        public String getTypeKey() {
            return typeKey;
        }

        public void setTypeKey(String typeKey) {
            this.typeKey = typeKey;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getCardImgId() {
            return cardImgId;
        }

        public void setCardImgId(String cardImgId) {
            this.cardImgId = cardImgId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getAudit() {
            return audit;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscountLine() {
            return discountLine;
        }

        public void setDiscountLine(String discountLine) {
            this.discountLine = discountLine;
        }

        public String getDiscountMinus() {
            return discountMinus;
        }

        public void setDiscountMinus(String discountMinus) {
            this.discountMinus = discountMinus;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getValueCardMoney() {
            return valueCardMoney;
        }

        public void setValueCardMoney(String valueCardMoney) {
            this.valueCardMoney = valueCardMoney;
        }

        public String getValueCardFace() {
            return valueCardFace;
        }

        public void setValueCardFace(String valueCardFace) {
            this.valueCardFace = valueCardFace;
        }

        public String getValueCardDiscount() {
            return valueCardDiscount;
        }

        public void setValueCardDiscount(String valueCardDiscount) {
            this.valueCardDiscount = valueCardDiscount;
        }
    }
}
