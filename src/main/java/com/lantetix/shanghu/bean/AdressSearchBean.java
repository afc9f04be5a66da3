package com.lantetix.shanghu.bean;

/**
 * A line of SelectAdressActivity's list: a place found (address and point) or a suggested city
 * with its number of results.
 */
public class AdressSearchBean {

    private String address;
    private double latitude;
    private double longitude;
    private int num;

    /**
     * A found place, whose num stays 0.
     */
    public AdressSearchBean(String address, double latitude, double longitude) {
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * A suggested city, whose latitude and longitude stay 0.0.
     */
    public AdressSearchBean(String address, int num) {
        this.address = address;
        this.num = num;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getNum() {
        return num;
    }
}
