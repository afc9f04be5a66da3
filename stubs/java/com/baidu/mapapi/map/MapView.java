package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plain stand-in for the Baidu map SDK (not served): a blank view. A tap on it reports the point
 * under the finger (from the map's centre and zoom) to the map's click listener, a double tap to
 * its double-click listener.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();
    private final GestureDetector detector;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (map.clickListener != null) {
                    map.clickListener.onMapClick(point(e));
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (map.doubleClickListener != null) {
                    map.doubleClickListener.onMapDoubleClick(point(e));
                }
                return true;
            }
        });
    }

    private com.baidu.mapapi.model.LatLng point(MotionEvent e) {
        return map.pointAt(e.getX() - getWidth() / 2f, e.getY() - getHeight() / 2f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here; in the Baidu SDK it releases the map's resources.
     */
    public void onDestroy() {
    }
}
