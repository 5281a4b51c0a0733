/*
 * Contract for a group of map items: shared position, count, members.
 */
package app.map.cluster;

import com.baidu.mapapi.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {
    LatLng getPosition();

    int getSize();

    Collection<T> getItems();
}
