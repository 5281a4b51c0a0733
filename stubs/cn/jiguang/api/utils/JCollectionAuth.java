/*
 * Stand-in for the JCore SDK (JPush's base, not served by any registry): keeps the collection
 * consent flag that the app sets before the push service starts.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static boolean auth;

    public static void setAuth(Context context, boolean isAuth) {
        auth = isAuth;
    }

    public static boolean getAuth(Context context) {
        return auth;
    }
}
