package core.app.diary.contract;

import app.view2.CdkeyView;

import java.util.List;

/**
 * Shows the per-type counts of the user's codes (share/get_code_count_by_product_and_group) as
 * the screen's code list.
 */
public final class CDkeyListHelper {
    public static void showList(CdkeyView view, List list) {
        view.showCdkeys(list);
    }
}
