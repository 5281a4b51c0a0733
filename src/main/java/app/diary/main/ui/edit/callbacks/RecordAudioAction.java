/*
 * When invoked as a Kotlin no-argument function, asks for permission to record audio and hands the
 * outcome to a RecordAudioPermissionCallback built around this action, which gives that callback a
 * route back to the activity.
 */
package app.diary.main.ui.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import com.hjq.permissions.XXPermissions;
import app.diary.edit.callbacks.RecordAudioPermissionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 请求录音权限
 */
public class RecordAudioAction implements Function0<Unit> {
    public final WriteDiaryActivity activity;

    public RecordAudioAction(WriteDiaryActivity activity) { this.activity = activity; }
    @Override
    public Unit invoke() {
        XXPermissions request = new XXPermissions(activity);
        // Only this single permission is requested.
        request.permission("android.permission.RECORD_AUDIO");
        request.request(new RecordAudioPermissionCallback(this));
        return null;
    }
}
