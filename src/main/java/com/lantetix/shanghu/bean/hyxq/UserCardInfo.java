/*
 * Holds a code, a message and a list of card rows; each row keeps fifteen String fields covering
 * id, type, title, number, detail, image, creation time, credit, two discounts, face value,
 * balance, unit and total price and remaining count, each behind a get/set pair. The row shape is
 * close to VerifyCardBean.DataBean but is a different type, and nothing here converts one into the
 * other.
 */
package com.lantetix.shanghu.bean.hyxq;

import java.util.List;

/**
 * The cards one member holds (memUserCards/list).
 */
public class UserCardInfo {

    private int code;
    private String message;
    /**
     * A list, unlike VerifyCardBean's single record; it is null until setData runs and is handed
     * back by reference, so edits to it show here.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The only id in a row; there is no cardId field as in VerifyCardBean.DataBean.
         */
        private String userCardId;
        /**
         * The type is a String, so any choice made on it needs equals, and an unset type is null.
         */
        private String type;
        private String title;
        private String cardNum;
        private String detail;
        private String imageUrl;
        /**
         * The getter name follows this spelling, so code calling getCreateAt on this type will not
         * compile.
         */
        private String creatAt;
        private String credit;
        private String discount;
        private String valueCardDiscount;
        /**
         * Present only in this row type; VerifyCardBean.DataBean has no face value field, so the
         * value is lost when copying a row into that type.
         */
        private String valueCardFace;
        /**
         * The balance is text; adding "50.00" and "20.50" as Strings would concatenate them, so
         * parse before doing arithmetic.
         */
        private String money;
        private String unitPrice;
        private String totalPrice;
        private String remainNum;

        public String getUserCardId() {
            return userCardId;
        }

        public void setUserCardId(String userCardId) {
            this.userCardId = userCardId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getCreatAt() {
            return creatAt;
        }

        public void setCreatAt(String creatAt) {
            this.creatAt = creatAt;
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

        public String getValueCardFace() {
            return valueCardFace;
        }

        public void setValueCardFace(String valueCardFace) {
            this.valueCardFace = valueCardFace;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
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

        public String getRemainNum() {
            return remainNum;
        }

        public void setRemainNum(String remainNum) {
            this.remainNum = remainNum;
        }
    }
}
