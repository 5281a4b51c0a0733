/*
 * Seeds redemption codes into the stub server's store, then drives the code screens and checks the
 * results through toasts, the my-codes lists and the clipboard. Codes are added to
 * AccountSteps.server().store.cdkeys before the screens request them. In the second test each
 * code's owner is also set to the account id, so the codes count as the user's own. Responses
 * arrive asynchronously, so each check waits with until.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.MyCDkeyModel;
import com.rallarex.peltavik.ui.login.AccountSteps;
import com.rallarex.stubserver.Store;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A code the server holds redeems once, a second try is refused, and my codes list it. */
@RunWith(RobolectricTestRunner.class)
public class CDkeyActivityTest {

    /**
     * Returns the live data of the BaseQuickAdapter behind the RecyclerView with this id; the
     * casts fail the test if the view or adapter is of another kind.
     */
    private static List<?> list(AppDriver driver, String id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) driver.need(id)).getAdapter()).getData();
    }

    /**
     * Builds a code record with only code, type and type_name set and appends it to the shared
     * server store. The record is returned so callers can set more fields, such as owner.
     */
    private static Store.Cdkey code(String code, String type, String name) throws Exception {
        Store.Cdkey key = new Store.Cdkey();
        key.code = code;
        key.type = type;
        key.type_name = name;
        AccountSteps.server().store.cdkeys.add(key);
        return key;
    }

    /**
     * Types the code into the input and taps the redeem button; the outcome shows only as a toast.
     */
    private static void redeem(AppDriver driver, String code) {
        driver.type("mEdtCdkey", code);
        driver.tap("mBtnCdkey");
    }

    @Test
    public void aCodeRedeemsOnceAndMyCodesListIt() throws Exception {
        code("TEST-4901", "2", "年度会员兑换码");
        AppDriver driver = SettingSteps.mine("13900004901");
        row(driver, "linear_cdkey");
        on(driver, CDkeyActivity.class);

        redeem(driver, "TEST-4901");
        // Each step waits for the latest toast: success first, then the already-used message for
        // the same code, then the invalid message for a code the store never held.
        until(driver, () -> "兑换成功!".equals(ShadowToast.getTextOfLatestToast()));
        redeem(driver, "TEST-4901");
        until(driver, () -> "兑换码已被使用".equals(ShadowToast.getTextOfLatestToast()));
        redeem(driver, "NO-SUCH-CODE");
        until(driver, () -> "兑换码无效".equals(ShadowToast.getTextOfLatestToast()));

        driver.tap("mTxtMyCdkey");
        on(driver, MyCDkeyActivity.class);
        driver.tap("txt_cdkeyed");
        on(driver, CDkeyListActivity.class);
        // Only the redeemed code is listed, and is_used 1 marks it as spent.
        until(driver, () -> list(driver, "mRecycler").size() == 1);
        MyCDkeyModel mine = (MyCDkeyModel) list(driver, "mRecycler").get(0);
        assertEquals("TEST-4901", mine.getCode());
        assertEquals(1, mine.getIs_used());

        // Tapping the text 复制 copies the code, so the clipboard's first item must hold exactly the
        // code string.
        driver.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) driver.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TEST-4901", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myCodesCountTheUnusedCodesPerType() throws Exception {
        AppDriver driver = SettingSteps.mine("13900004902");
        // The account id is read after login so the seeded codes can name it as owner before the
        // screen loads them.
        String me = AccountSteps.account("13900004902").id;
        code("TEST-4902", "1", "月度会员兑换码").owner = me;
        code("TEST-4903", "1", "月度会员兑换码").owner = me;
        code("TEST-4904", "2", "年度会员兑换码").owner = me;
        row(driver, "linear_cdkey");
        driver.tap("mTxtMyCdkey");
        on(driver, MyCDkeyActivity.class);
        // Three codes of two types group into two rows. The monthly row comes first, and its total
        // of 2 counts TEST-4902 and TEST-4903; String.valueOf keeps the check independent of
        // getTotal's numeric type.
        until(driver, () -> list(driver, "recycler").size() == 2);
        MyCDkeyModel month = (MyCDkeyModel) list(driver, "recycler").get(0);
        assertEquals("月度会员兑换码", month.getType_name());
        assertEquals("2", String.valueOf(month.getTotal()));

        // Opening the monthly type by its text lists just its two codes.
        driver.tap("月度会员兑换码");
        on(driver, CDkeyListActivity.class);
        until(driver, () -> list(driver, "mRecycler").size() == 2);
    }
}
