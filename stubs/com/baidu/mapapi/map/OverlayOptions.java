/* Stand-in for the Baidu map SDK's overlay options (SDK served by no registry). */
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay createOverlay(BaiduMap map);
}
