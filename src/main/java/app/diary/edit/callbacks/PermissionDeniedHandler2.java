package app.diary.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import java.util.List;

public class PermissionDeniedHandler2 implements a.j.a.d_2 {
    public final PermissionHolder holder;

    public PermissionDeniedHandler2(PermissionHolder holder) {
        this.holder = holder;
    }

    /**
     * Both arguments are ignored. Every call initialises the recorder.
     */
    @Override
    public void a(@NonNull List<String> deniedPermissions, boolean someDenied) {
        WriteDiaryActivity activity = holder.activity;
        int i = WriteDiaryActivity.DEFAULT_INDEX;
        activity.initRecorder();
    }

    /**
     * Forwards the lists and flag to c_2.a along with this handler.
     */
    @Override
    public void b(List permissions, boolean all) {
        a.j.a.c_2.a(this, permissions, all);
    }
}
