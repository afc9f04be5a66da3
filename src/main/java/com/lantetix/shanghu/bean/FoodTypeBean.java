/*
 * Holds a code and a list of categories, each with an id, a typeName and a boolean selector flag.
 * Nothing here keeps selector true on only one entry. Code that marks a category must clear the
 * flag on the others itself.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The shop's own dish categories (food/foodListType/list): code 1 with the list; selector marks the category the goods tab shows.
 */
public class FoodTypeBean {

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
         * Kept as text; typeName is the label shown for it.
         */
        private String id;
        private String typeName;
        /**
         * Plain boolean, so it is false until set, whatever the other entries hold.
         */
        private boolean selector;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public boolean isSelector() {
            return selector;
        }

        public void setSelector(boolean selector) {
            this.selector = selector;
        }
    }
}
