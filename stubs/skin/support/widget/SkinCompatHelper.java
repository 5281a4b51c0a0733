/* Part of the skin-support replacement (see skin.support.SkinCompatManager): a view's skin helper. */
package skin.support.widget;

public abstract class SkinCompatHelper {
    public static final int INVALID_ID = 0;

    public static int checkResourceId(int resId) {
        return resId == INVALID_ID ? INVALID_ID : resId;
    }

    public abstract void applySkin();
}
