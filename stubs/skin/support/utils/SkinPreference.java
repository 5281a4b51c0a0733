/* Part of the skin-support replacement (see skin.support.SkinCompatManager): the saved skin. */
package skin.support.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SkinPreference {
    public static volatile SkinPreference instance;

    public final SharedPreferences preferences;

    public SkinPreference(Context context) {
        preferences = context.getSharedPreferences("meta-data", Context.MODE_PRIVATE);
    }
}
