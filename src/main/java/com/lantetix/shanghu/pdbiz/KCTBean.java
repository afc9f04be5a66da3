/*
 * Holds a parsed response: a status string, an interface_name string and a list of entries. Each
 * entry has a sum, a card type and an untyped title. The class only stores and returns the values
 * set on it, with no checks or conversion.
 */
package com.lantetix.shanghu.pdbiz;

import java.util.List;

public class KCTBean {

    private String status;
    private List<FlowingListBean> flowingList;


    public String getInterface_name() {
        return interface_name;
    }

    public void setInterface_name(String interface_name) {
        this.interface_name = interface_name;
    }

    private String interface_name;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<FlowingListBean> getFlowingList() {
        return flowingList;
    }

    public void setFlowingList(List<FlowingListBean> flowingList) {
        this.flowingList = flowingList;
    }

    /**
     * Static nested class, so entries can be created without an enclosing KCTBean instance.
     */
    public static class FlowingListBean {

        private String sumMoney;
        private String cardType;
        /**
         * Declared as Object, so a caller gets back whatever value was stored and must check its
         * runtime type before use.
         */
        private Object title;

        public String getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(String sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }
    }
}
