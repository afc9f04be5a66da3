/*
 * Holds an int code and a list of one-value rows. A row carries no key, so which contact a value
 * is depends only on its position in the list.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The contact values of contact/getcontact, in the order QQ, weibo, weixin, email, phone.
 */
public class KeFuBean {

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

    /**
     * One contact value; an entry missing from the list would shift every later position.
     */
    public static class DataBean {

        private String value;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
