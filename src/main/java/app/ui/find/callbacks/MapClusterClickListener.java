package app.ui.find.callbacks;

import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.ui.find.MapActivity;

import app.map.cluster.NoteClusterManager;

/**
 * Cluster click handler registered by MapLoadedCallback. It keeps the activity it was created for.
 */
public class MapClusterClickListener implements NoteClusterManager.ClusterClickListener<MyItem> {

    public final MapActivity activity;

    public MapClusterClickListener(MapActivity activity) {
        this.activity = activity;
    }
}
