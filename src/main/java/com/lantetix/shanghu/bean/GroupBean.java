/*
 * Holds a category list answer as an int status code and a list of id and name pairs, read and
 * written only through plain getters and setters with no logic. Unset fields keep Java defaults:
 * code reads 0 and data reads null, so a reader checks both before walking the list.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The trade categories a shop can belong to (memCategory/list): RegisterSubmitActivity and SettingsActivity.
 */
public class GroupBean {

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
     * One category. categoryId is kept as text, so matching it against a stored id is a string
     * comparison, not a numeric one.
     */
    public static class DataBean {

        private String categoryId;
        private String name;

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
