/*
 * Handles a tap on a map cluster by gathering each item's note, ordering them by day_order from
 * highest to lowest, storing the list through MkvTool.saveMapNotes and then opening the note list
 * screen for map results.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.model.MyItem;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.ui.find.MapActivity;

import app.map.cluster.Cluster;
import app.map.cluster.NoteClusterManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Cluster click handler registered by MapLoadedCallback: opens the list of the cluster's notes.
 */
public class MapClusterClickListener implements NoteClusterManager.ClusterClickListener<MyItem> {

    public final MapActivity activity;

    public MapClusterClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onClusterClick(Cluster<MyItem> cluster) {
        List<NoteModel> notes = new ArrayList<>();
        for (MyItem item : cluster.getItems()) {
            notes.add(item.getNote());
        }
        Collections.sort(notes, new NoteDayOrderComparator(this));
        // The list is stored before the screen is started, the same order
        // MapClusterItemClickListener uses.
        MkvTool.saveMapNotes(notes);
        JumpActivityTool.startNoteListActivityByMap(activity);
        return true;
    }
}
