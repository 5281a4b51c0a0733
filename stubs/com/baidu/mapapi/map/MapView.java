/*
 * Stand-in for the Baidu map view (a renderer; the SDK is native and served by no registry): an
 * empty view holding one BaiduMap. A tap within 24dp of a marker's projected position (the camera
 * target at the view's centre) is reported to the map's marker click listener.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) return true;
        double[] centre = map.toWorldPixel(map.getMapStatus().target);
        float slop = 24 * getResources().getDisplayMetrics().density;
        Marker nearest = null;
        double best = slop;
        for (Marker marker : map.getMarkers()) {
            if (marker.getPosition() == null) continue;
            double[] p = map.toWorldPixel(marker.getPosition());
            double dx = p[0] - centre[0] + getWidth() / 2.0 - event.getX();
            double dy = p[1] - centre[1] + getHeight() / 2.0 - event.getY();
            double d = Math.sqrt(dx * dx + dy * dy);
            if (d <= best) {
                best = d;
                nearest = marker;
            }
        }
        if (nearest != null) map.clickMarker(nearest);
        return true;
    }
}
