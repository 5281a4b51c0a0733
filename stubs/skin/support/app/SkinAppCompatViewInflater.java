/*
 * Part of the skin-support replacement (see skin.support.SkinCompatManager): the AppCompat view
 * factory. Views are created by AppCompat as usual; skinnable views are the app's own
 * SkinCompatSupportable widgets.
 */
package skin.support.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SkinAppCompatViewInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        return null;
    }
}
