/* Stand-in for the Baidu map SDK's overlay (SDK served by no registry): kept by its BaiduMap. */
package com.baidu.mapapi.map;

public abstract class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
