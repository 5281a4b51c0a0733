/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): gives each activity's
 * layout inflater a SkinCompatDelegate, and re-skins the views of each activity when it resumes
 * under another skin, and of the resumed one when the skin changes.
 */
package skin.support.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatSupportable;

public class SkinActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public static volatile SkinActivityLifecycle instance;

    private final WeakHashMap<Activity, String> applied = new WeakHashMap<>();
    private final WeakHashMap<Activity, SkinCompatDelegate> delegates = new WeakHashMap<>();
    private Activity resumed;

    public SkinActivityLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void applySkinToResumed() {
        if (resumed != null) {
            apply(resumed);
        }
    }

    private void apply(Activity activity) {
        applied.put(activity, SkinCompatManager.getInstance().getCurSkinName());
        if (delegates.get(activity) != null) {
            delegates.get(activity).applySkin();
        }
        applySkin(activity.getWindow().getDecorView());
    }

    private static void applySkin(View view) {
        if (view instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) view).applySkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applySkin(group.getChildAt(i));
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
        String skin = SkinCompatManager.getInstance().getCurSkinName();
        if (!skin.equals(applied.get(activity))) {
            apply(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        LayoutInflater inflater = activity.getLayoutInflater();
        if (inflater.getFactory() == null) {
            SkinCompatDelegate delegate = new SkinCompatDelegate();
            inflater.setFactory2(delegate);
            delegates.put(activity, delegate);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        applied.remove(activity);
        delegates.remove(activity);
    }
}
