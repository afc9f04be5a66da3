/*
 * Holds a code and a flat list of DataBean entries, with no message, total or paging. Each entry
 * carries a type, an amount, a remark and a creation time, all as text that starts as null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of memFlowingWaterList/list: the entries kept by hand (outside the payment providers).
 */
public class FlowingWaterBean {

    private int code;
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
         * Raw text; no mapping to fixed values happens here.
         */
        private String type;
        /**
         * Amount as text; parse it before any arithmetic, and allow for null.
         */
        private String money;
        private String remark;
        /**
         * Spelled createAt here, not creatAt as in CheckCardsDetailBean; the accessors follow the
         * same spelling.
         */
        private String createAt;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateAt() {
            return createAt;
        }

        public void setCreateAt(String createAt) {
            this.createAt = createAt;
        }
    }
}
