/*
 * Final class of static helpers that pair a CdkeyView with raw key lists.
 */
package app.view2;

import java.util.List;

public final class CdkeyUtils {
    public static void bindCdkeys(CdkeyView view, List cdkeys) {
    }
    public static void bindCdkeyHistory(CdkeyView view, List history) {
    }
}
