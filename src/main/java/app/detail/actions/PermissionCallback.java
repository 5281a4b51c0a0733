package app.detail.actions;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.diary.core.ImageLoader;

import a.j.a.c_2;
import a.j.a.d_2;

import java.util.List;

public class PermissionCallback implements d_2 {
    public final GridMenuActions outer;

    public PermissionCallback(GridMenuActions outer) {
        this.outer = outer;
    }

    /**
     * Starts the PDF export for the current note. isAllGranted is not consulted here.
     */
    @Override
    public void a(@NonNull List<String> permissions, boolean isAllGranted) {
        FragmentActivity activity = outer.fragment.getActivity();
        String uuid = outer.fragment.currentNote.getNote_uuid();
        outer.fragment.currentNote.getNotebook_name();
        outer.fragment.currentNote.getDay();
        outer.fragment.currentNote.getTime_type();
        ImageLoader.exportPdf(activity, uuid);
    }

    @Override
    public void b(List permissions, boolean isNeverAsk) {
        // Denials are passed unchanged to c_2.a.
        c_2.a(this, permissions, isNeverAsk);
    }
}
