/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): a colour or drawable
 * under the current skin is the app's resource of the same name with "_<skin>" appended, where
 * one exists, else the resource itself.
 */
package skin.support.content.res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import skin.support.SkinCompatManager;

public class SkinCompatResources {

    public static int getSkinResId(Context context, int resId) {
        SkinCompatManager manager = SkinCompatManager.getInstance();
        String skin = manager == null ? "" : manager.getCurSkinName();
        if (skin.isEmpty()) {
            return resId;
        }
        Resources res = context.getResources();
        int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                res.getResourceTypeName(resId), context.getPackageName());
        return skinned != 0 ? skinned : resId;
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, getSkinResId(context, resId));
    }

    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, getSkinResId(context, resId));
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, getSkinResId(context, resId));
    }
}
