/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): an activity's layout
 * factory. Views are created by the registered SkinLayoutInflaters; a view whose XML names a
 * colour or drawable for android:textColor, android:background or android:src is remembered and
 * given that resource under the current skin, now and whenever the skin changes.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Map;
import java.util.WeakHashMap;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;

public class SkinCompatDelegate implements LayoutInflater.Factory2 {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** For each remembered view: its textColor, background and src resource ids (0 = none). */
    private final Map<View, int[]> items = new WeakHashMap<>();

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        for (SkinLayoutInflater inflater : SkinCompatManager.getInstance().layoutInflaters) {
            view = inflater.createView(context, name, attrs);
            if (view != null) {
                break;
            }
        }
        if (view == null) {
            return null;
        }
        int[] ids = {attrs.getAttributeResourceValue(ANDROID, "textColor", 0),
                attrs.getAttributeResourceValue(ANDROID, "background", 0),
                attrs.getAttributeResourceValue(ANDROID, "src", 0)};
        if (ids[0] != 0 || ids[1] != 0 || ids[2] != 0) {
            items.put(view, ids);
            if (!SkinCompatManager.getInstance().getCurSkinName().isEmpty()) {
                apply(view, ids);
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    public void applySkin() {
        for (Map.Entry<View, int[]> item : items.entrySet()) {
            apply(item.getKey(), item.getValue());
        }
    }

    private static void apply(View view, int[] ids) {
        Context context = view.getContext();
        try {
            if (ids[0] != 0 && view instanceof TextView) {
                ((TextView) view).setTextColor(SkinCompatResources.getColorStateList(context, ids[0]));
            }
            if (ids[1] != 0) {
                view.setBackground(SkinCompatResources.getDrawable(context, ids[1]));
            }
            if (ids[2] != 0 && view instanceof ImageView) {
                ((ImageView) view).setImageDrawable(SkinCompatResources.getDrawable(context, ids[2]));
            }
        } catch (RuntimeException e) {
            // an attribute that names something other than a colour or drawable keeps its value
        }
    }
}
