package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.ui.dialog.PermissionHintDialog;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.host.EditorPage;
import com.rallarex.peltavik.widget.RichEditor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/**
 * Test steps of the writing screen. Its editor is a WebView whose page script (RE.*) does the
 * editing; the host's EditorPage plays that page (it loads, holds the html, reports changes).
 */
public final class WriteSteps {

    /** Taps the cell at position of the grid's day page and waits for the writing screen with its page loaded. */
    public static WriteDiaryActivity openCell(AppDriver driver, DiaryGridActivity grid, int position) {
        driver.tap("title_view_3", position + 1);
        on(driver, WriteDiaryActivity.class);
        WriteDiaryActivity write = (WriteDiaryActivity) driver.top();
        until(driver, () -> write.childModels != null && write.richEditor.pageLoaded && write.richEditor.getHtml() != null);
        driver.waitFor(200);
        return write;
    }

    /** The html the editor page holds. */
    public static String page(RichEditor editor) {
        return EditorPage.of(editor).html();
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

    /** The picture button, the album row (storage asked and allowed the first time), the picture picked; returns the inserted name. */
    public static String pickPicture(AppDriver driver, WriteDiaryActivity write, File picture) {
        driver.tap("ivPic");
        driver.tap("从相册中选取");
        if (driver.dialog() instanceof PermissionHintDialog) {
            allowAsked(driver);
        }
        driver.pick(picture.getPath());
        String html = page(write.richEditor);
        return html.substring(html.lastIndexOf("thinking://") + "thinking://".length(), html.indexOf('"', html.lastIndexOf("thinking://")));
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
