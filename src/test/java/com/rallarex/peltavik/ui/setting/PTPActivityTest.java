/*
 * Tests the promote screen with native graphics so the poster bitmaps are really drawn and can be
 * decoded with ZXing. A plain member sees zero earnings, no rebate and seven posters whose QR
 * codes carry the account's share_token. An agent account from the server data sees its commission
 * rate and the bottom group, and is asked for a remark that is appended to the share link. Share
 * sheet behaviour is checked through SettingSteps.shareSheetSendsWhereItSays.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static com.rallarex.peltavik.ui.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.ui.picker.dialog.InputDialog;
import app.ui.picker.dialog.QrCodeDialog;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.login.AccountSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The promote screen shows the server's numbers, its rebate QR and its QR posters, and shares
 * the invite link where its buttons say; an agent gets the agent part and a remark in the invite link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PTPActivityTest {

    /**
     * Copies all ARGB pixels row by row (stride = width), wraps them as a luminance source and
     * binarizes them with HybridBinarizer. MultiFormatReader then looks for any supported code and
     * throws NotFoundException if none is found, failing the test.
     */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    @Test
    public void promoteScreenShowsTheServersNumbersAndQrPosters() throws Exception {
        AppDriver driver = SettingSteps.mine("13900005001");
        String token = AccountSteps.account("13900005001").share_token;
        row(driver, "linear_money");
        on(driver, PTPActivity.class);
        // Waits for the server's totals, then checks the formatted earnings line and the rebate
        // text for a member with no rights.
        until(driver, () -> text(driver, "txt_total_money_num").equals("0.00元"));
        assertEquals("今日收益0.00元，今日邀请0人", text(driver, "txt_today_content"));
        assertEquals("(当前没有权益)", text(driver, "txt_rebate"));

        // The rebate QR icon opens QrCodeDialog; back dismisses it before the next tap.
        driver.tap("img_rc_icon");
        assertTrue(driver.dialog() instanceof QrCodeDialog);
        driver.back();

        // the invite link goes where the sheet's button says
        SettingSteps.shareSheetSendsWhereItSays(driver, "img_count_icon");

        driver.tap("img_sec_icon");
        on(driver, PosterActivity.class);
        PosterActivity posters = (PosterActivity) driver.top();
        // The banner's ViewPager2 holds seven poster pages, and poster 0 encodes the agent-pay
        // link with this account's token.
        assertEquals(7, posters.banner.viewPager2.getAdapter().getItemCount());
        assertEquals("http://todo.diary.example/web/app/mobile/#/app/agent-pay?token=" + token, decode(posters.bitmaps.get(0)));
        driver.back();

        // a member who is no agent shares the invite link's poster to WeChat friends
        driver.tap("img_total_money_icon");
        // For a non-agent this tap goes straight to the posters, unlike the agent case where an
        // InputDialog comes first. The last poster, index 6, carries the invite link.
        on(driver, PosterActivity.class);
        posters = (PosterActivity) driver.top();
        assertEquals("http://todo.example/web/rike/mobile/#/rike/agent?token=" + token, decode(posters.bitmaps.get(6)));
    }

    @Test
    public void anAgentGetsTheAgentPartAndPutsARemarkInTheInviteLink() throws Exception {
        AppDriver driver = SettingSteps.mine("13800000050"); // an agent in the server's data
        String token = AccountSteps.account("13800000050").share_token;
        row(driver, "linear_money");
        on(driver, PTPActivity.class);
        // The 30% rate comes from the agent's server record, and group_bottom must be shown for
        // the agent.
        until(driver, () -> text(driver, "txt_rebate").equals("(当前佣金比例30%)"));
        assertTrue(driver.need("group_bottom").isShown());

        driver.tap("img_total_money_icon");
        assertTrue(driver.dialog() instanceof InputDialog);
        // The typed remark ends up as &remark=class-a after the token in the poster screen's
        // shareLink.
        driver.type("et_input_dialog", "class-a");
        driver.tap("tv_input_confirm");
        on(driver, PosterActivity.class);
        PosterActivity posters = (PosterActivity) driver.top();
        assertEquals("http://todo.example/web/rike/mobile/#/rike/agent?token=" + token + "&remark=class-a", posters.shareLink);
    }
}
