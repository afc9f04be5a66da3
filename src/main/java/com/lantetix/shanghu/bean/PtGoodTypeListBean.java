/*
 * Holds a code and a flat list of label and value pairs, with no nesting below it. Code reads 0
 * and the list reads null until set.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The platform's goods categories of one level (partner/goods/goodsType): code 1 with the list.
 */
public class PtGoodTypeListBean {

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
         * Label is the text to show and value the key to send back; both are strings, and neither
         * is checked for null or duplicates here.
         */
        private String label;
        private String value;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
