/* Part of the skin-support replacement (see skin.support.SkinCompatManager): a skinnable view. */
package skin.support.widget;

public interface SkinCompatSupportable {
    void applySkin();
}
