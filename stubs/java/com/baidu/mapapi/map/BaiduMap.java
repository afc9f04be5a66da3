package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for the Baidu map SDK (not served): the state of a blank map (its centre, zoom
 * and markers) and its click listeners, which MapView calls with the point tapped.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi mapPoi);
    }

    public interface OnMapDoubleClickListener {
        void onMapDoubleClick(LatLng latLng);
    }

    private LatLng center = new LatLng(0, 0);
    private float zoom = 12;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private final List<MarkerOptions> markers = new ArrayList<>();
    OnMapClickListener clickListener;
    OnMapDoubleClickListener doubleClickListener;

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
    }

    /**
     * Jumps at once in this stub; the Baidu SDK animates the change.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    public void setOnMapDoubleClickListener(OnMapDoubleClickListener listener) {
        doubleClickListener = listener;
    }

    public void addOverlay(MarkerOptions options) {
        markers.add(options);
    }

    public void clear() {
        markers.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /** The point shown dx, dy pixels right of and below the centre (256 pixels span the world at zoom 0). */
    LatLng pointAt(float dx, float dy) {
        double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
        return new LatLng(center.latitude - dy * degreesPerPixel, center.longitude + dx * degreesPerPixel);
    }
}
