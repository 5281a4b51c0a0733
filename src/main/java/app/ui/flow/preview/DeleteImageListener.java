/*
 * Splits the work over two threads. The note rewrite runs on the CPU executor, and the pager
 * update is posted back to the UI thread. The note is reloaded from storage by the image's day,
 * time_type and notebook_uuid rather than taken from the activity. The activity's images,
 * currentPosition, imageCount, adapter and viewPager are only touched inside the UI runnable.
 */
package app.ui.flow.preview;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.find.PreviewImgActivity;

import java.util.List;

import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.ui.dialog.DeleteConfirmDialog;

/**
 * Confirms deleting the image shown in PreviewImgActivity: the image leaves its note, which is
 * saved (and synced) again without it, and leaves the pager; the preview closes after the last one.
 */
public class DeleteImageListener implements DeleteConfirmDialog.OnDeleteConfirmListener {

    public final PreviewImgActivity activity;

    public DeleteImageListener(PreviewImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        // Captured on the calling thread, so a later change to currentPosition cannot change which
        // image is removed.
        final NoteImageModel image = activity.images.get(activity.currentPosition);
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NoteModel note = new NoteQueryRepository(activity).loadNote(image.getDay(), image.getTime_type(), image.getNotebook_uuid());
                if (note != null && note.getList() != null) {
                    for (NoteChildModel child : note.getList()) {
                        // Only the child with the matching note_child_uuid is edited. Children
                        // without an image list are skipped.
                        if (child.getImgList() != null && child.getNote_child_uuid().equals(image.getNote_child_uuid())) {
                            // Walks backward so each removal does not shift entries still to be
                            // checked. Every image in that child with the same URL goes, not just
                            // the first.
                            for (int i = child.getImgList().size() - 1; i >= 0; i--) {
                                if (child.getImgList().get(i).getImage_url().equals(image.getImage_url())) {
                                    child.getImgList().remove(i);
                                }
                            }
                        }
                    }
                    // Saved only when a note with a list was found. Otherwise the image still
                    // leaves the pager below.
                    new NoteUpdateRepository(activity).updateNote(note);
                }
                // Posted only after updateNote has returned.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        List<NoteImageModel> images = activity.images;
                        images.remove(image);
                        // Closing here when nothing remains keeps the clamp below from computing
                        // min(position, -1).
                        if (images.isEmpty()) {
                            activity.onBackPressed();
                            return;
                        }
                        // Deleting the last of 3 images at position 2 leaves 2 images, so position
                        // becomes min(2, 1) = 1 and the index text shows 2.
                        activity.currentPosition = Math.min(activity.currentPosition, images.size() - 1);
                        activity.imageCount = images.size();
                        activity.adapter.notifyDataSetChanged();
                        activity.viewPager.setCurrentItem(activity.currentPosition);
                        activity.updateIndexText(activity.currentPosition + 1);
                    }
                });
            }
        });
    }

    @Override
    public void onNegative() {
    }
}
