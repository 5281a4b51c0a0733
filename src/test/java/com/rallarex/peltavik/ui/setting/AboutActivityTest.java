/*
 * Two Robolectric tests starting from SettingSteps.mine, which returns a driver on Mine for a
 * signed-in user. The first checks About's version text and its two agreement links, which open
 * WebViewActivity with the address in the webviewloadUrl extra. It then saves Contact us's card
 * into the album, checked through the shadow content resolver. The second waits for the other-apps
 * list and checks that tapping an app sends a view intent out of the app while Main stays on top.
 */
package com.rallarex.peltavik.ui.setting;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static com.rallarex.peltavik.ui.setting.SettingSteps.row;
import static com.rallarex.peltavik.ui.setting.SettingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.ui.MainActivity;
import com.rallarex.peltavik.ui.WebViewActivity;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

/**
 * About shows the version and opens the agreement pages; Contact us saves its card as a
 * picture; an app of Mine's other-apps list opens its download link.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutActivityTest {

    @Test
    public void aboutOpensTheAgreementPagesAndContactUsSavesItsCard() throws Exception {
        AppDriver driver = SettingSteps.mine("13900005201");
        row(driver, "linear_about");
        on(driver, AboutActivity.class);
        assertEquals("V2.3.7", text(driver, "txt_vison"));
        driver.tap("tv_zcxy");
        on(driver, WebViewActivity.class);
        assertEquals("https://www.diary-app.example/vip.html", driver.top().getIntent().getStringExtra("webviewloadUrl"));
        driver.back();
        on(driver, AboutActivity.class);
        driver.tap("tv_yszc");
        on(driver, WebViewActivity.class);
        assertEquals("https://www.diary-app.example/privacy.html", driver.top().getIntent().getStringExtra("webviewloadUrl"));
        driver.back();
        // Two backs lead from About back to Mine, where the next row is tapped.
        driver.back();

        row(driver, "linear_contactus");
        on(driver, ContactUsActivity.class);
        ShadowContentResolver album = shadowOf(driver.app.getContentResolver());
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Only id 1 is registered, because the card's save is the first insert this test makes,
        // read back at index 0.
        album.registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved);
        driver.tap("mTxtSave");
        driver.allow();
        until(driver, () -> "保存成功，请到相册里打开".equals(ShadowToast.getTextOfLatestToast()));
        ContentValues values = album.getInsertStatements().get(0).getContentValues();
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        Bitmap card = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The saved card has the width of the mLinearBitmap view it is drawn from. Its height is
        // only checked to be positive.
        assertEquals(driver.need("mLinearBitmap").getWidth(), card.getWidth());
        assertTrue(card.getHeight() > 0);
    }

    @Test
    public void anOtherAppOpensItsDownloadLinkOutsideTheApp() throws Exception {
        AppDriver driver = SettingSteps.mine("13900005202");
        // The recycler is polled until its adapter lists both other apps.
        until(driver, () -> ((RecyclerView) driver.need("recycler_other_app")).getAdapter().getItemCount() == 2);
        driver.tap("番茄钟");
        // driver.outside holds the intent that left the app. After settle, MainActivity must still
        // be on top, so no screen of the app was opened.
        Intent opened = driver.outside;
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://www.diary-app.example/download/tomato.html", opened.getDataString());
        driver.settle();
        assertTrue(driver.top() instanceof MainActivity);
    }
}
