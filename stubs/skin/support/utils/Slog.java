/* Part of the skin-support replacement (see skin.support.SkinCompatManager): its log switch. */
package skin.support.utils;

public class Slog {
    public static boolean DEBUG = false;
}
