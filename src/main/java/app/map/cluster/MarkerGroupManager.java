/*
 * Lets several independent sets of markers share one Baidu map and one pair of click and drag
 * listeners. The manager maps each marker to the group that added it. A group adds markers through
 * the shared map, records them in its own set and in that map, and holds its own listeners. When
 * the manager receives a marker event, it looks up the owning group and forwards the event to that
 * group's listener, so events for markers outside any group are ignored.
 */
package app.map.cluster;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 管理一组 MarkerOption 标记
 */
public class MarkerGroupManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMarkerDragListener {

    public final Map<Marker, MarkerGroup> markerGroups = new HashMap<>();

    public final BaiduMap map;

    public MarkerGroupManager(BaiduMap map) {
        this.map = map;
    }


    /**
     * Inner, non-static class, so a group is made with manager.new MarkerGroup() and writes into
     * that manager's map and markerGroups.
     */
    public class MarkerGroup {
        public final Set<Marker> markers = new HashSet<>();

        public BaiduMap.OnMarkerClickListener clickListener;
        public BaiduMap.OnMarkerDragListener dragListener;


        public Marker addMarker(MarkerOptions markerOption) {
            Marker marker = (Marker) map.addOverlay(markerOption);
            markers.add(marker);
            markerGroups.put(marker, MarkerGroup.this);

            return marker;
        }

        public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener clickListener) {
            this.clickListener = clickListener;
        }


        public void setOnMarkerDragListener(BaiduMap.OnMarkerDragListener dragListener) {
            this.dragListener = dragListener;
        }
    }

    /**
     * Returns false for a marker unknown to the manager; otherwise drops it from its group's set
     * and the manager's map before removing it from the map view.
     */
    public boolean removeMarker(Marker marker) {

        MarkerGroup markerGroup = markerGroups.get(marker);

        if (markerGroup != null) {

            boolean removed = markerGroup.markers.remove(marker);
            if (removed) {
                markerGroups.remove(marker);
                marker.remove();
            }

            return removed;
        }
        return false;
    }
    @Override
    public boolean onMarkerClick(Marker marker) {
        MarkerGroup group = markerGroups.get(marker);
        if (group != null) {
            if (group.clickListener != null) {
                return group.clickListener.onMarkerClick(marker);
            }
        }
        return false;
    }

    @Override
    public void onMarkerDrag(Marker marker) {
        MarkerGroup group = markerGroups.get(marker);
        if (group != null) {
            if (group.dragListener != null) {
                group.dragListener.onMarkerDrag(marker);
            }
        }
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        MarkerGroup group = markerGroups.get(marker);
        if (group != null) {
            if (group.dragListener != null) {
                group.dragListener.onMarkerDragEnd(marker);
            }
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
        MarkerGroup group = markerGroups.get(marker);
        if (group != null) {
            if (group.dragListener != null) {
                group.dragListener.onMarkerDragStart(marker);
            }
        }
    }
}
