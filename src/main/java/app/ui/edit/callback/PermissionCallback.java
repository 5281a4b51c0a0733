package app.ui.edit.callback;

import androidx.annotation.NonNull;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.List;

/**
 * Permission result handler that starts location updates through the shared client.
 */
public class PermissionCallback implements a.j.a.d_2 {

        public final BaseSwitchFragment.PermissionHost host;

        public PermissionCallback(BaseSwitchFragment.PermissionHost host) {
            this.host = host;
        }

        /**
         * Location starts even when allGranted is false. The fragment keeps the shared client from
         * MyApplication and registers its listener on it.
         */
        @Override
        public void a(@NonNull List<String> permissions, boolean allGranted) {
            BaseSwitchFragment fragment = host.fragment;
            (fragment.locationClient = MyApplication.instance.locationClient).registerListener(fragment.locationListener);
            fragment.locationClient.start();
        }

        /**
         * A denial is forwarded unchanged, together with this callback.
         */
        @Override
        public void b(List permissions, boolean never) {
            a.j.a.c_2.a(this, permissions, never);
        }

    }
