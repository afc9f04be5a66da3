package com.baidu.mapapi.search.core;

/** Plain stand-in for the Baidu search SDK (not served): a city where a search finds results. */
public class CityInfo {

    public String city;
    public int num;
}
