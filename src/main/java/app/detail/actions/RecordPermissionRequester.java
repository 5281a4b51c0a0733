/*
 * A Kotlin Function0 that, when invoked, requests RECORD_AUDIO for the list detail fragment. The
 * follow-up is left to RecordPermissionCallback, which initializes the recorder on grant.
 */
package app.detail.actions;

import com.rallarex.peltavik.ui.detail.fragment.DetailListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.hjq.permissions.XXPermissions;

/**
 * 录音权限申请
 */
public class RecordPermissionRequester implements Function0<Unit> {
    public final DetailListFragment fragment;

    public RecordPermissionRequester(DetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        XXPermissions permissionRequest = new XXPermissions(fragment.getContext());
        permissionRequest.permission("android.permission.RECORD_AUDIO");
        // The request uses the fragment's context as it is at invoke time, not at construction.
        permissionRequest.request(new RecordPermissionCallback(this));
        return null;
    }
}
