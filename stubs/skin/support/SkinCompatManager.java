/*
 * Replacement for the Android-skin-support library (no registry serves it). A skin is a suffix:
 * with a skin "theme3" loaded, SkinCompatResources answers a colour or drawable `x` with the app's
 * resource `x_theme3` where one exists. The chosen skin is kept in SkinPreference; views that
 * implement SkinCompatSupportable are re-skinned by SkinActivityLifecycle.
 */
package skin.support;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import skin.support.app.SkinActivityLifecycle;
import skin.support.app.SkinLayoutInflater;
import skin.support.utils.SkinPreference;

public class SkinCompatManager {
    public static final int SKIN_LOADER_STRATEGY_NONE = -1;
    public static final int SKIN_LOADER_STRATEGY_ASSETS = 0;
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    public static volatile SkinCompatManager instance;

    public final Context context;
    public final List<SkinLayoutInflater> layoutInflaters = new ArrayList<>();
    public final List<Object> hookInflaters = new ArrayList<>();

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public SkinCompatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public String getCurSkinName() {
        return SkinPreference.instance == null ? "" : SkinPreference.instance.preferences.getString("skin-name", "");
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        SkinPreference.instance.preferences.edit().putString("skin-name", skinName).putInt("skin-strategy", strategy).apply();
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        loadSkin("", null, SKIN_LOADER_STRATEGY_NONE);
    }

    private void notifyUpdateSkin() {
        if (SkinActivityLifecycle.instance != null) {
            SkinActivityLifecycle.instance.applySkinToResumed();
        }
    }
}
