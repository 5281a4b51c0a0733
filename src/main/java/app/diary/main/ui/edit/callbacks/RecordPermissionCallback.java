package app.diary.main.ui.edit.callbacks;

import androidx.annotation.NonNull;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity$LocationPermissionRequest;

import a.j.a.c_2;
import a.j.a.d_2;

import java.util.List;

public class RecordPermissionCallback implements d_2 {
    public final WriteDiaryActivity$LocationPermissionRequest owner;

    public RecordPermissionCallback(WriteDiaryActivity$LocationPermissionRequest owner) { this.owner = owner; }

    /**
     * Ignores the all flag. It takes the shared location helper from the application, registers
     * the activity's listener, then starts the helper, in that order.
     */
    @Override
    public void a(@NonNull List<String> perms, boolean all) {
        owner.activity.locationHelper = MyApplication.instance.locationHelper;
        owner.activity.locationHelper.registerListener(owner.activity.locationListener);
        owner.activity.locationHelper.start();
    }
    @Override
    public void b(List<String> p, boolean b) { c_2.a(this, p, b); }
}
