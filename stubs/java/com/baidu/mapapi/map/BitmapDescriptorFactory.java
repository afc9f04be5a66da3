package com.baidu.mapapi.map;

/** Plain stand-in for the Baidu map SDK (not served): makes marker pictures. */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
