package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu search SDK (not served): the answer of a forward geocoding (the stand-in gives none). */
public class GeoCodeResult {

    private String address;

    public String getAddress() {
        return address;
    }
}
