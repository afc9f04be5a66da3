package com.baidu.location;

import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu location SDK (not served): a location fix. Its address is the one
 * the stand-in GeoCoder gives for the point; city and district are not known (null), and the list
 * of places near it is empty.
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddrStr() {
        return GeoCoder.describe(latitude, longitude);
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }
}
