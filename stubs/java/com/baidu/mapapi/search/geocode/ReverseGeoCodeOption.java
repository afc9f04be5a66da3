package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

/** Plain stand-in for the Baidu search SDK (not served): the point to find the address of. */
public class ReverseGeoCodeOption {

    LatLng location;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }
}
