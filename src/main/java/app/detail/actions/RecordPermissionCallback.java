/*
 * Grant callback for the recording request made by RecordPermissionRequester; once RECORD_AUDIO is
 * granted, it sets up the list fragment's recorder through initRecorder.
 */
package app.detail.actions;

import androidx.annotation.NonNull;

import java.util.List;

import com.hjq.permissions.OnPermissionCallback;

public class RecordPermissionCallback implements OnPermissionCallback {

    public final RecordPermissionRequester requester;

    public RecordPermissionCallback(RecordPermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean quick) {
        requester.fragment.initRecorder();
    }
}
