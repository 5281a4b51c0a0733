/*
 * Drives the QR scanner screen through its gallery-pick path with pictures it generates.
 * openScanner gets a new user to the scanner and grants the camera permission. pick writes a PNG
 * of a QR code for the given text into the cache and picks it. Text that is not one of the app's
 * links raises the 无效的二维码 toast and keeps the scanner open. The app's own link opens
 * WebViewActivity with that URL.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.ui.dialog.PermissionHintDialog;

import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.WebViewActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** A picture holding one of the app's QR codes is scanned and acted on; a foreign QR is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrCodeActivityTest {

    /**
     * Logs a new user in to the Mine tab, taps the scan row and grants the camera prompt before
     * waiting for the scanner.
     */
    private static AppDriver openScanner(String mobile) throws Exception {
        AppDriver driver = SettingSteps.mine(mobile);
        row(driver, "linear_scan");
        allowAsked(driver); // the camera
        on(driver, ScanQrCodeActivity.class);
        return driver;
    }

    /** Picks a gallery picture holding a QR code of text. */
    private static void pick(AppDriver driver, String text) throws Exception {
        // The file name comes from the text's hash, so different texts get different files.
        // Math.abs of Integer.MIN_VALUE stays negative, which only adds a second dash to the name.
        File picture = new File(driver.app.getCacheDir(), "qr-" + Math.abs(text.hashCode()) + ".png");
        Bitmap qr = CodeUtils.createQRCode(text, 400);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        driver.tap("btnPickImage");
        // Only the first pick asks for storage, so the prompt is answered only when it shows.
        if (driver.dialog() instanceof PermissionHintDialog) {
            allowAsked(driver); // the storage, the first time
        }
        driver.pick(picture.getPath());
    }

    @Test
    public void theAppsOwnQrCodeOpensItsPageAndAForeignOneIsRefused() throws Exception {
        AppDriver driver = openScanner("13900005101");
        String link = "http://todo.diary.example/web/app/mobile/#/app/agent-pay?token=abc";
        // The foreign code is tried first, so the test can check that the scanner stays open for
        // the second pick.
        pick(driver, "hello, not ours");
        until(driver, () -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.top() instanceof ScanQrCodeActivity);

        pick(driver, link);
        on(driver, WebViewActivity.class);
        // The scanned URL must reach the web screen unchanged under the webviewloadUrl extra.
        assertEquals(link, driver.top().getIntent().getStringExtra("webviewloadUrl"));
    }
}
