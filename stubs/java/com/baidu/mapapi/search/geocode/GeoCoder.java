package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

/**
 * Plain stand-in for the Baidu geocoder (not served). It knows no street names: the address of a
 * point is its coordinates written out ("北纬31.23040 东经121.47370"). Answers reach the listener
 * later on the main thread, as the real ones do. It also remembers the last point it was asked
 * about or that the stand-in LocationClient located, which the stand-in PoiSearch uses.
 */
public class GeoCoder {

    private static LatLng lastPoint = new LatLng(0, 0);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    /** The address the stand-in gives for a point. */
    public static String describe(double latitude, double longitude) {
        lastPoint = new LatLng(latitude, longitude);
        return String.format(Locale.US, "%s%.5f %s%.5f", latitude < 0 ? "南纬" : "北纬", Math.abs(latitude),
                longitude < 0 ? "西经" : "东经", Math.abs(longitude));
    }

    /** The last point asked about or located. */
    public static LatLng lastPoint() {
        return lastPoint;
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(
                describe(option.location.latitude, option.location.longitude));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
