/*
 * Saves the lock switch state under the key saveislock in an MMKV store opened per user id, so
 * each user keeps a separate setting, then lets the activity show or hide its password views to
 * match.
 */
package app.ui.flow.setting;

import app.diary.core.AppPrefs;

import android.widget.CompoundButton;

import com.rallarex.peltavik.ui.setting.PasswordLockActivity;
import com.tencent.mmkv.MMKV;

public final class PasswordLockSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final PasswordLockActivity activity;

    public PasswordLockSwitchListener(PasswordLockActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isLockOn) {
        MMKV mmkv = MMKV.mmkvWithID(AppPrefs.getUserId());
        mmkv.encode("saveislock", isLockOn);
        activity.updatePasswordViews(isLockOn);
    }
}
