package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.king.zxing.util.CodeUtils;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.WebViewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Job 51: a picture holding one of the app's QR codes is scanned and acted on; a foreign QR is refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrCodeActivityTest {

    private static AppDriver openScanner(String mobile) throws Exception {
        AppDriver driver = SettingSteps.mine(mobile);
        shadowOf(driver.app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        row(driver, "linear_scan");
        on(driver, ScanQrCodeActivity.class);
        return driver;
    }

    /** Picks a gallery picture holding a QR code of text. */
    private static void pick(AppDriver driver, String text) throws Exception {
        File picture = new File(driver.app.getCacheDir(), "qr-" + Math.abs(text.hashCode()) + ".png");
        Bitmap qr = CodeUtils.createQRCode(text, 400);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity scanner = driver.top();
        driver.tap("btnPickImage");
        // the gallery answers the app's pick request
        Intent pickRequest = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        Uri uri = Uri.fromFile(picture);
        shadowOf(driver.app.getContentResolver()).registerInputStream(uri, new FileInputStream(picture));
        shadowOf(scanner).receiveResult(pickRequest, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void theAppsOwnQrCodeOpensItsPageAndAForeignOneIsRefused() throws Exception {
        AppDriver driver = openScanner("13900005101");
        String link = "http://todo.diary.example/web/app/mobile/#/app/agent-pay?token=abc";
        pick(driver, "hello, not ours");
        until(driver, () -> "无效的二维码".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(driver.top() instanceof ScanQrCodeActivity);

        pick(driver, link);
        on(driver, WebViewActivity.class);
        assertEquals(link, driver.top().getIntent().getStringExtra("webviewloadUrl"));
    }
}
