package app.diary.edit.callbacks;

import a.j.a.c_2;
import a.j.a.d_2;

import androidx.annotation.NonNull;

import app.diary.core.ImageLoader;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;

import java.util.List;

/**
 * Permission result handler. a() saves the selected note's image, and b() passes its arguments on
 * to c_2.a.
 */
public class PermissionDeniedHandler implements d_2 {
    public final DiaryGridActionHandler.PermissionState state;

    public PermissionDeniedHandler(DiaryGridActionHandler.PermissionState permissionState) {
        this.state = permissionState;
    }

    @Override
    public void a(@NonNull List<String> list, boolean all) {
        DiaryGridActivity activity = state.owner.activity;
        NoteModel model = activity.getCurrentFragment().getSelectedNote();
        String noteUuid = model.getNote_uuid();
        model.getNotebook_name();
        model.getDay();
        model.getTime_type();
        ImageLoader.saveNoteImage(activity, noteUuid);
    }

    @Override
    public void b(List list, boolean never) {
        // Passes this handler along with both arguments unchanged.
        c_2.a(this, list, never);
    }
}
