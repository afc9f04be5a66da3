package com.lantetix.shanghu.bean;

/**
 * One of the shop's stores on another platform, as OtherStoreActivity lists it.
 */
public class StoreBean {

    private String urlId;
    private String url;
    private String name;

    /**
     * Fields are set only here and there are no setters, so an entry is replaced rather than
     * edited.
     */
    public StoreBean(String urlId, String url, String name) {
        this.urlId = urlId;
        this.url = url;
        this.name = name;
    }

    public String getUrlId() {
        return urlId;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}
