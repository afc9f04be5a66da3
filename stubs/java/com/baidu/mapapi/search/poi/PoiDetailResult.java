package com.baidu.mapapi.search.poi;

/** Plain stand-in for the Baidu search SDK (not served): the details of a place (the stand-in gives none). */
public class PoiDetailResult {

    private String address;
    private String name;

    public String getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }
}
