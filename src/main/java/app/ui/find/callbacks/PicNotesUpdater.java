/*
 * Holds a PicActivity and a raw list; its run replaces the activity adapter's items with that
 * list.
 */
package app.ui.find.callbacks;

import com.rallarex.peltavik.ui.find.PicActivity;

import java.util.List;

public final class PicNotesUpdater implements Runnable {
    public final PicActivity owner;
    public final List notes;

    public PicNotesUpdater(PicActivity owner, List notes) {
        this.owner = owner;
        this.notes = notes;
    }

    @Override
    public final void run() {
        owner.adapter.setList(notes);
    }
}
