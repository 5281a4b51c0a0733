/*
 * Items are projected once, when added, into a quadtree over a unit square. cluster() asks the
 * distance algorithm for groups at the current zoom, removes every marker it placed the last time,
 * and adds one marker per group. It records which group each marker stands for, which is the map
 * onMarkerClick reads to route a tap. clusteredZoom holds the zoom last drawn, so a camera change
 * that ends at the same zoom does nothing.
 */
package app.map.cluster;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import app.map.cluster2.QuadTree;
import app.map.geometry.Bounds;
import app.map.geometry.Point;
import app.map.geometry.Projection;
import app.map.ui.ClusterItemView;

/**
 * Groups the items that lie close together at the map's zoom into one marker showing their count,
 * and draws each lone item with its own icon. It re-clusters whenever a camera change ends at
 * another zoom, so groups split as the map zooms in. Register it as the map's status change and
 * marker click listener; marker taps go to the cluster or item click listener.
 */
public class NoteClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener, BaiduMap.OnMarkerClickListener {

    /**
     * Only cluster takes it, as a read lock held around getClusters.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final DistanceAlgorithm<T> algorithm = new DistanceAlgorithm<>();
    public final Context context;
    public final BaiduMap map;
    public final MarkerGroupManager markerManager;
    public final MarkerGroupManager.MarkerGroup markers;
    /**
     * Holds only the markers placed by the last cluster call; a marker not found here makes
     * onMarkerClick return false.
     */
    public final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    public ClusterClickListener<T> clusterClickListener;
    public ClusterItemClickListener<T> clusterItemClickListener;
    /**
     * Starts at -1 so that the first camera change to finish at any real zoom triggers clustering.
     */
    public float clusteredZoom = -1;

    public NoteClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
        this.markerManager = new MarkerGroupManager(map);
        this.markers = markerManager.new MarkerGroup();
    }

    public void setOnClusterClickListener(ClusterClickListener<T> listener) {
        this.clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(ClusterItemClickListener<T> listener) {
        this.clusterItemClickListener = listener;
    }

    /** Replaces the markers with the clusters of the current zoom. */
    public void cluster() {
        // The zoom is read once and used both for the query and for clusteredZoom, so the stored
        // value matches what was drawn.
        float zoom = map.getMapStatus().zoom;
        Set<Cluster<T>> clusters;
        lock.readLock().lock();
        try {
            clusters = algorithm.getClusters(zoom);
        } finally {
            lock.readLock().unlock();
        }
        // Iterates over a copy of the keys, then clears the map, so a tap on a removed marker
        // finds no cluster.
        for (Marker marker : new ArrayList<>(markerClusters.keySet())) {
            markerManager.removeMarker(marker);
        }
        markerClusters.clear();
        for (Cluster<T> cluster : clusters) {
            BitmapDescriptor icon;
            // A group of one shows its item's own icon. Larger groups render a ClusterItemView
            // with the count as text into a bitmap; the text is set only if the view has one.
            if (cluster.getSize() == 1) {
                icon = cluster.getItems().iterator().next().getBitmapDescriptor();
            } else {
                ClusterItemView view = new ClusterItemView(context);
                if (view.text != null) {
                    view.text.setText(String.valueOf(cluster.getSize()));
                }
                icon = BitmapDescriptorFactory.fromView(view.container);
            }
            Marker marker = markers.addMarker(new MarkerOptions().position(cluster.getPosition()).icon(icon));
            markerClusters.put(marker, cluster);
        }
        clusteredZoom = zoom;
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status, int reason) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Exact float comparison, so any zoom change re-clusters. getClusters truncates the zoom
        // to an int, so 14.2 and 14.8 give the same groups.
        if (status.zoom != clusteredZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        if (cluster == null) {
            return false;
        }
        // A size above 1 goes to the cluster listener, otherwise the single item goes to the item
        // listener. With no listener set, false is returned.
        if (cluster.getSize() > 1) {
            return clusterClickListener != null && clusterClickListener.onClusterClick(cluster);
        }
        return clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(cluster.getItems().iterator().next());
    }

    /** A tap on a marker that stands for several items. Returning true consumes the tap. */
    public interface ClusterClickListener<T extends ClusterItem> {
        /**
         * The default returns false, so an implementer who leaves it alone does not consume the
         * tap.
         */
        default boolean onClusterClick(Cluster<T> cluster) {
            return false;
        }
    }

    /** A tap on a marker that stands for one item. Returning true consumes the tap. */
    public interface ClusterItemClickListener<T extends ClusterItem> {
        default boolean onClusterItemClick(T item) {
            return false;
        }
    }

    /**
     * Starting from each item not yet taken, takes every item within 100 screen pixels (at the
     * zoom, on 256 px tiles) into one cluster at the starting item's position.
     */
    public static class DistanceAlgorithm<T extends ClusterItem> {
        public static final int MAX_DISTANCE_AT_ZOOM = 100;
        /**
         * Its points go into a quadtree spanning 0 to 1 on both axes, so the two must agree on
         * scale.
         */
        public final Projection projection = new Projection(1);
        public final List<QuadItem<T>> items = new ArrayList<>();
        public final QuadTree<QuadItem<T>> quadTree = new QuadTree<>(0, 1, 0, 1);

        public void addItems(Collection<T> newItems) {
            for (T item : newItems) {
                QuadItem<T> quadItem = new QuadItem<>(item, projection.toPoint(item.getPosition()));
                items.add(quadItem);
                quadTree.insert(quadItem.point.x, quadItem.point.y, quadItem);
            }
        }

        public Set<Cluster<T>> getClusters(double zoom) {
            // Turns 100 screen pixels into projected units. At zoom 10 the world is 2^10 × 256 =
            // 262144 px wide, so span = 100 / 262144 ≈ 0.00038. The box is span wide, so an item
            // is taken when it lies within 50 px on each axis.
            double span = MAX_DISTANCE_AT_ZOOM / Math.pow(2, (int) zoom) / 256;
            Set<QuadItem<T>> taken = new HashSet<>();
            Set<Cluster<T>> clusters = new HashSet<>();
            for (QuadItem<T> candidate : items) {
                // An item already claimed never starts its own group, so the order of items
                // decides which item becomes a group's centre.
                if (taken.contains(candidate)) {
                    continue;
                }
                Point p = candidate.point;
                List<QuadItem<T>> near = new ArrayList<>();
                quadTree.query(new Bounds(p.x - span / 2, p.x + span / 2, p.y - span / 2, p.y + span / 2), near);
                StaticCluster<T> cluster = new StaticCluster<>(candidate.item.getPosition());
                for (QuadItem<T> quadItem : near) {
                    // taken.add is false for items already claimed, so each item lands in exactly
                    // one cluster even where search boxes overlap. The cluster sits at its
                    // starting item's position, not at an average.
                    if (taken.add(quadItem)) {
                        cluster.items.add(quadItem.item);
                    }
                }
                clusters.add(cluster);
            }
            return clusters;
        }
    }

    /**
     * Pairs an item with the point computed in addItems. The quadtree stores these, and the taken
     * set compares them by identity, since equals is not overridden.
     */
    public static class QuadItem<T extends ClusterItem> implements QuadTree.ClusterItem {
        public final T item;
        public final Point point;

        public QuadItem(T item, Point point) {
            this.item = item;
            this.point = point;
        }

        @Override
        public Point getPoint() {
            return point;
        }
    }

    /**
     * Filled by getClusters after construction; getItems hands out the live list itself.
     */
    public static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        public final LatLng position;
        public final List<T> items = new ArrayList<>();

        public StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public int getSize() {
            return items.size();
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }
    }
}
