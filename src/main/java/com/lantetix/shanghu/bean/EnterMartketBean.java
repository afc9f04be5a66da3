/*
 * Holds a code and a data field that is directly a list of DataBean entries, with no message and
 * no paging fields. Each entry pairs a partnerId with a partnerName, both as text.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The markets of a city that a new shop can move into (ptPartner/enterMarket/list): EntryMarketActivity.
 */
public class EnterMartketBean {

    private int code;
    /**
     * Null until set, and returned as the same reference that was stored.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Kept as text that identifies the entry; partnerName is the label shown beside it.
         */
        private String partnerId;
        private String partnerName;

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }
    }
}
