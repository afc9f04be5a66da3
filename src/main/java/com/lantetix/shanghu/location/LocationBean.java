/*
 * Holds a parsed region answer as a status code plus a list of regions. The lists that
 * PinyinComparator orders and SortAdapter shows are lists of its DataBean.
 */
package com.lantetix.shanghu.location;

import java.util.List;

/**
 * The regions of systemProvinceCity, usercontroller/City and usercontroller/County (code 1 is success); sortLetters is set on the phone from the name's pinyin.
 */
public class LocationBean {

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

        private String name;
        private String province_id;
        /**
         * Must be non-null with at least one character before the list is sorted or shown, because
         * PinyinComparator calls equals on it and SortAdapter reads its first char.
         */
        private String sortLetters;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }
    }
}
