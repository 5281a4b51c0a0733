/*
 * Sets up clustering once the Baidu map has loaded: creates a NoteClusterManager on the activity's
 * map, makes it the map's status-change and marker-click listener, registers the cluster and
 * single-item tap handlers, then adds the activity's items to its algorithm.
 */
package app.ui.find.callbacks;

import com.baidu.mapapi.map.BaiduMap;
import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.ui.find.MapActivity;

import app.map.cluster.NoteClusterManager;

public class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

    public final MapActivity activity;

    public MapLoadedCallback(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.clusterManager = new NoteClusterManager<MyItem>(activity, activity.baiduMap);
        // 添加ClusterManager的点击事件
        activity.baiduMap.setOnMapStatusChangeListener(activity.clusterManager);
        activity.baiduMap.setOnMarkerClickListener(activity.clusterManager);
        activity.clusterManager.setOnClusterClickListener(new MapClusterClickListener(activity));
        activity.clusterManager.setOnClusterItemClickListener(new MapClusterItemClickListener(activity));

        // 在写锁下加入全部条目
        NoteClusterManager manager = activity.clusterManager;
        // The unlock sits in finally so the write lock is released even if addItems throws.
        manager.lock.writeLock().lock();
        try {
            manager.algorithm.addItems(activity.items);
        } finally {
            manager.lock.writeLock().unlock();
        }
    }
}
