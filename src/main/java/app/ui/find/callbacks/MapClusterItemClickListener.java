package app.ui.find.callbacks;

import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.ui.find.MapActivity;

import app.map.cluster.NoteClusterManager;

/**
 * Registered by MapLoadedCallback for clicks on single cluster items.
 */
public class MapClusterItemClickListener implements NoteClusterManager.ClusterItemClickListener<MyItem> {
    // 单个Marker
    public MapClusterItemClickListener(MapActivity activity) {
    }
}
