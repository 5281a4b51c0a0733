/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): the view factory.
 * It builds the framework or custom view a layout tag names, as LayoutInflater would, so that
 * SkinCompatDelegate can skin it.
 */
package skin.support.app;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        if ("fragment".equals(name) || name.endsWith(".FragmentContainerView")) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        for (String prefix : name.indexOf('.') != -1 ? new String[]{null} : PREFIXES) {
            try {
                return Build.VERSION.SDK_INT >= 29 ? inflater.createView(context, name, prefix, attrs)
                        : inflater.createView(name, prefix, attrs);
            } catch (ClassNotFoundException | InflateException e) {
                // not this package: try the next one
            }
        }
        return null;
    }
}
