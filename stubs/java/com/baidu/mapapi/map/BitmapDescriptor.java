package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (not served): the picture of a marker. */
public class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
