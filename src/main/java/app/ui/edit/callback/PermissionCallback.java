/*
 * Handles the result of a location permission request. On grant, it takes the application's shared
 * appHelper as the fragment's location client, registers the fragment's location helper with it
 * and starts it.
 */
package app.ui.edit.callback;

import androidx.annotation.NonNull;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public class PermissionCallback implements OnPermissionCallback {

        public final BaseSwitchFragment host;

        public PermissionCallback(BaseSwitchFragment host) {
            this.host = host;
        }

        @Override
        public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
            (host.locationClient = MyApplication.instance.appHelper).registerListener(host.locationHelper);
            host.locationClient.start();
        }

        @Override
        public void onDenied(List permissions, boolean never) {
            // On denial it falls back to the interface's default handling, and location is never
            // started.
            OnPermissionCallback.super.onDenied(permissions, never);
        }

    }
