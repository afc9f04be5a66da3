package com.lantetix.shanghu.bean;

/**
 * A card to charge, as PayBiz reads it: the card's discount (in tenths) and its coupons.
 */
public class SKresultBean {

    /**
     * discount is text and null when never set, so parse it before use.
     */
    private String discount;

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * This class is static, so it holds no link to an outer SKresultBean.
     */
    public static class CardcouponBean {

        private String teamPrce;

        public String getTeamPrce() {
            return teamPrce;
        }

        public void setTeamPrce(String teamPrce) {
            this.teamPrce = teamPrce;
        }
    }
}
