package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The stores on other platforms that OtherStoreActivity keeps in the preferences as JSON.
 */
public class SaveUrl {

    /**
     * The class has no getter, so the list is read back only through its JSON form.
     */
    private List<StoreBean> list;

    /**
     * Keeps the given list as it is, so a null list stays null.
     */
    public SaveUrl(List<StoreBean> list) {
        this.list = list;
    }
}
