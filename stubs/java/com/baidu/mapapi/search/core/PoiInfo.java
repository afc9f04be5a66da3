package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu search SDK (not served): a place that a search found. */
public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
