/* Stand-in for the Baidu map SDK's marker options (SDK served by no registry). */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MarkerOptions extends OverlayOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    @Override
    Overlay createOverlay(BaiduMap map) {
        Marker marker = new Marker();
        marker.position = position;
        marker.icon = icon;
        return marker;
    }
}
