/*
 * Handles a tap on a single map marker by storing a one-note list through MkvTool.saveMapNotes and
 * opening the note list screen, the same path as a cluster tap but with no sorting.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.ui.find.MapActivity;

import app.map.cluster.NoteClusterManager;

import java.util.Collections;

/**
 * Registered by MapLoadedCallback for clicks on single cluster items: opens the list of that note.
 */
public class MapClusterItemClickListener implements NoteClusterManager.ClusterItemClickListener<MyItem> {

    public final MapActivity activity;

    // 单个Marker
    public MapClusterItemClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClusterItemClick(MyItem item) {
        MkvTool.saveMapNotes(Collections.singletonList(item.getNote()));
        JumpActivityTool.startNoteListActivityByMap(activity);
        // Returns true to the cluster manager for every item tap.
        return true;
    }
}
