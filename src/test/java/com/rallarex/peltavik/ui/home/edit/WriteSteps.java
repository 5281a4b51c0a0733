package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.widget.RichEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * Test steps of the writing screen. Its editor is a WebView whose page script (RE.*) does the
 * editing; Robolectric runs no JavaScript, so these steps play the page's part towards the Java
 * side: the page finishing its load, and the page reporting its content through the
 * re-callback:// link and the RE.getNoImgHtml() answer, as it does after every edit.
 */
public final class WriteSteps {

    /** Taps the cell at position of the grid's day page and waits for the writing screen with its pages. */
    public static WriteDiaryActivity openCell(AppDriver driver, DiaryGridActivity grid, int position) {
        GridSteps.cell(grid.dayFragment, position).itemView.performClick();
        driver.settle();
        on(driver, WriteDiaryActivity.class);
        WriteDiaryActivity write = (WriteDiaryActivity) driver.top();
        until(driver, () -> write.childModels != null && write.richEditor.getHtml() != null);
        ShadowWebView web = shadowOf(write.richEditor);
        web.getWebViewClient().onPageFinished(write.richEditor, "file:///android_asset/detail_editor.html");
        driver.waitFor(200);
        return write;
    }

    /** The editor page reports its content after an edit: the HTML, then the HTML without pictures. */
    public static void pageReports(AppDriver driver, RichEditor editor, String html, String noImgHtml) {
        ShadowWebView web = shadowOf(editor);
        web.getWebViewClient().shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + noImgHtml + "\"");
        driver.settle();
    }

    /** The last script the screen ran in the editor page. */
    public static String script(RichEditor editor) {
        return shadowOf(editor).getLastEvaluatedJavascript();
    }

    /** A picture file in the cache, as the phone's gallery holds one. */
    public static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picture button, the album row, and the user's choice in PictureSelector's gallery; returns the inserted name. */
    public static String pickPicture(AppDriver driver, WriteDiaryActivity write, File picture) {
        driver.tap("ivPic");
        driver.tap("从相册中选取");
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setRealPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        while (driver.top() != write) {
            driver.top().finish();
            driver.settle();
        }
        driver.settle();
        String inserted = script(write.richEditor);
        return inserted.substring(inserted.indexOf("thinking://") + "thinking://".length(), inserted.indexOf("',"));
    }

    /** A value of the app's database, by a query with parameters. */
    public static String query(String sql, Object... args) {
        NoteDataBase db = NoteDataBase.getDatabase(RuntimeEnvironment.getApplication());
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private WriteSteps() {
    }
}
