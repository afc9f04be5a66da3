/*
 * Holds a code and a list of entries, each with an id and a typeName as text, with no selection
 * flag. The same type serves the top-level list and the child list, so nothing in an entry records
 * which level it came from.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The platform's dish categories (food/foodType, and food/foodType/<id> for the children of one): code 1 with the list.
 */
public class FoodTypeForLantetixBean {

    private int code;
    /**
     * Null until set; an empty list and a missing one are different states.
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
         * Text id, stored as given and never converted to a number.
         */
        private String id;
        private String typeName;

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
    }
}
