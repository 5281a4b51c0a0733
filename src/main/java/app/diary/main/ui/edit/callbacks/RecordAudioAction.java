package app.diary.main.ui.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

import a.j.a.h_2;
import j.m_2;
import j.q.a.a_2;

/**
 * 请求录音权限
 */
public class RecordAudioAction implements a_2<m_2> {
    public final WriteDiaryActivity activity;

    /**
     * The full platform permission name for recording audio; the handler below gets this action so
     * it can reach the activity.
     */
    public RecordAudioAction(WriteDiaryActivity activity) { this.activity = activity; }
    @Override
    public m_2 invoke() {
        h_2 request = new h_2(activity);
        request.b("android.permission.RECORD_AUDIO");
        request.c(new PermissionDeniedHandler2(this));
        return null;
    }
}
