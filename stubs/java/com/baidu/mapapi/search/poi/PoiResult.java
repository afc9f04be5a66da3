package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/** Plain stand-in for the Baidu search SDK (not served): the places found (null when none). */
public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    /** The stand-in searches one city only, so it suggests no other cities. */
    public List<CityInfo> getSuggestCityList() {
        return null;
    }
}
