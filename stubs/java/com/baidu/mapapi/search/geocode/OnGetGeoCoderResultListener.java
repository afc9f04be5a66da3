package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu search SDK (not served): receives geocoding answers. */
public interface OnGetGeoCoderResultListener {

    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
