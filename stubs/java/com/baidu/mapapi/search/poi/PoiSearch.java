package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;

import java.util.Collections;
import java.util.List;

/**
 * Plain stand-in for the Baidu place search (not served); it holds no places. A search around a
 * point finds that point (named by the keyword, else by its address from the stand-in GeoCoder)
 * on its first page (pageNum 0); later pages find nothing.
 * A search for a keyword in a city finds "city + keyword" at the last point the stand-in was asked
 * about or located; a search without keyword or city finds nothing. Answers reach the listener
 * later on the main thread, as the real ones do.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        String address = GeoCoder.describe(option.location.latitude, option.location.longitude);
        answer(option.pageNum > 0 ? null : Collections.singletonList(place(
                TextUtils.isEmpty(option.keyword) ? address : option.keyword, address, option.location)));
        return true;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (TextUtils.isEmpty(option.keyword) || TextUtils.isEmpty(option.city)) {
            answer(null);
        } else {
            answer(Collections.singletonList(place(option.keyword, option.city + option.keyword, GeoCoder.lastPoint())));
        }
        return true;
    }

    private static PoiInfo place(String name, String address, LatLng location) {
        PoiInfo info = new PoiInfo();
        info.name = name;
        info.address = address;
        info.location = location;
        return info;
    }

    private void answer(List<PoiInfo> places) {
        final PoiResult result = new PoiResult(places);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }
}
