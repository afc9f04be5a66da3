package com.baidu.mapapi.search.geocode;

/** Plain stand-in for the Baidu search SDK (not served): the address found for a point. */
public class ReverseGeoCodeResult {

    /** The parts of the address; the stand-in knows no city names, so city is null. */
    public static class AddressComponent {
        public String city;
    }

    private final String address;
    private final AddressComponent addressDetail = new AddressComponent();

    ReverseGeoCodeResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }
}
