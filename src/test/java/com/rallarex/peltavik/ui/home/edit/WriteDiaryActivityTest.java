/*
 * Opens a cell of the default notebook's day page in the writing screen through
 * WriteSteps.openCell. Each test checks one path: typed text saved locally and on the server, an
 * untouched cell storing nothing, pictures and voice notes stored and uploaded, free accounts
 * refused, inserted time, contact and earlier entry, and mood and label. Results are read back
 * through local SQL queries, the fake server's account tables and files, and the views' adapters.
 * recorderAllowed and openVoicePanel must run in that order: the first opens a cell and grants the
 * microphone, and the second opens the voice panel on that screen.
 */
package com.rallarex.peltavik.ui.home.edit;

import static com.rallarex.peltavik.ui.home.edit.WriteSteps.openCell;
import static com.rallarex.peltavik.ui.home.edit.WriteSteps.photo;
import static com.rallarex.peltavik.ui.home.edit.WriteSteps.page;
import static com.rallarex.peltavik.ui.home.edit.WriteSteps.pickPicture;
import static com.rallarex.peltavik.ui.home.edit.WriteSteps.query;
import static com.rallarex.peltavik.ui.home.edit.WriteSteps.script;
import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.ui.find.NoteListActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.DayFragment;
import app.diary.core.ImageFileHelper;
import app.net.ServerTests;
import app.ui.dialog.LabelDialog;
import app.ui.dialog.MemberDialog;
import app.ui.dialog.MoodDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing one grid entry from the notebook's day page. The editor's page script
 * does not run under Robolectric; the host's EditorPage plays its part.
 */
@RunWith(RobolectricTestRunner.class)
public class WriteDiaryActivityTest {

    @Test
    public void aMembersTextIsSavedAndReadBackAfterReopening() throws Exception {
        AppDriver driver = GridSteps.member("13900009101");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 1);
        assertEquals("今日收获", write.etTitle.getText().toString());

        driver.tap("ivFont");
        driver.tap("ivBold");
        // Because the page script does not run, each style button is checked by the last
        // JavaScript call handed to the editor.
        assertEquals("javascript:RE.setBold();", script(write.richEditor));
        driver.tap("ivSequence");
        assertEquals("javascript:RE.setBullets();", script(write.richEditor));
        driver.type("richEditor", "读完一本书，跑步五公里");
        // The typed text is stored as a single paragraph of markup.
        String html = "<p>读完一本书，跑步五公里</p>";
        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);

        // content_h5 keeps the markup and content the plain text. The row is found by its cell
        // title, which is unique on this page.
        until(driver, () -> html.equals(query("SELECT content_h5 FROM note_child WHERE note_child_title = ?", "今日收获")));
        assertEquals("读完一本书，跑步五公里", query("SELECT content FROM note_child WHERE note_child_title = ?", "今日收获"));
        // A second wait reads the fake server's note_childs table for the same markup. Its
        // IOException is wrapped because the wait's lambda cannot throw checked exceptions.
        until(driver, () -> {
            try {
                java.util.Map<String, JsonObject> children = account("13900009101").tables.get("note_childs");
                return children != null && children.values().stream().anyMatch(c -> c.has("content_h5") && html.equals(c.get("content_h5").getAsString()));
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
        });

        // Reopening the same cell must load the saved markup back into the editor.
        WriteDiaryActivity again = openCell(driver, grid, 1);
        assertEquals(html, again.richEditor.getHtml());
        assertEquals("今日收获", again.etTitle.getText().toString());
    }

    /** Done on an untouched cell: the screen closes with RESULT_OK, and a page still equal to its template is not stored. */
    @Test
    public void doneOnAnUntouchedCellClosesAndStoresNothing() throws Exception {
        AppDriver driver = GridSteps.user("13900009102");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 0);
        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);
        // The closed activity's result code is read through its Robolectric shadow.
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        // A fixed wait gives any background save time to run, since waiting for a condition cannot
        // prove that nothing was written.
        driver.waitFor(1000);
        assertEquals("0", query("SELECT COUNT(*) FROM note"));
    }

    @Test
    public void aMemberPutsTwoPicturesInANote() throws Exception {
        AppDriver driver = GridSteps.member("13900009103");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 0);

        String first = pickPicture(driver, write, photo("beach.png"));
        assertTrue(page(write.richEditor).contains("<img id=\"img_diary\" src=\"thinking://" + first + "\" alt=\"8*6\">"));
        // The picked picture is copied into filesDir/imgs under that same name.
        assertTrue(new File(write.getFilesDir(), "imgs/" + first).isFile());
        driver.type("richEditor", "海边");
        // The short wait lets the typed text land before the next pick.
        driver.waitFor(5);

        String second = pickPicture(driver, write, photo("sunset.png"));
        assertTrue(!first.equals(second));
        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);

        // image_type 0 selects the picture rows; the wait ends once both are saved.
        until(driver, () -> "2".equals(query("SELECT COUNT(*) FROM note_image WHERE image_type = 0")));
        // the editor keeps its pictures in a HashMap, so their order_by follows no fixed order
        assertEquals("8*6", query("SELECT image_size FROM note_image WHERE image_url = ?", first));
        assertEquals("8*6", query("SELECT image_size FROM note_image WHERE image_url = ?", second));
        // The no-image column keeps the typed text without the img tags.
        assertEquals("<p><br>海边<br></p>", query("SELECT content_h5_noimg FROM note_child WHERE note_child_title = ?", "今日心情"));

        // uploaded, the picture loads from the server where no local copy is (another install)
        File uploaded = new File(ServerTests.server().filesDir(), "media-bucket/think/upload/" + first);
        until(driver, uploaded::isFile);
        // The upload is awaited first; deleting the local copy then forces getImagePath to give a
        // URL.
        assertTrue(new File(write.getFilesDir(), "imgs/" + first).delete());
        try (InputStream in = new URL(ImageFileHelper.getInstance(write).getImagePath(first)).openStream()) {
            // Bytes read from that URL must equal the uploaded file.
            assertArrayEquals(Files.readAllBytes(uploaded.toPath()), in.readAllBytes());
        }
    }

    /** Text naming a .jpg file typed before the picture is no picture: the note keeps the text and the one picture. */
    @Test
    public void aFileNameTypedBeforeAPictureStaysText() throws Exception {
        AppDriver driver = GridSteps.member("13900009111");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 0);
        driver.type("richEditor", "见附件x.jpg");
        driver.waitFor(5);
        String picture = pickPicture(driver, write, photo("harbour.png"));
        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);

        // A single picture row shows that the typed .jpg name was not counted as a picture.
        until(driver, () -> "1".equals(query("SELECT COUNT(*) FROM note_image WHERE image_type = 0")));
        assertEquals(picture, query("SELECT image_url FROM note_image"));
        assertTrue(query("SELECT content_h5_noimg FROM note_child WHERE note_child_title = ?", "今日心情").contains("见附件x.jpg"));
    }

    @Test
    public void aFreeUsersSecondPictureIsRefusedWithTheMemberOffer() throws Exception {
        AppDriver driver = GridSteps.user("13900009104");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 0);
        pickPicture(driver, write, photo("cat.png"));

        // The first picture was allowed; the second tap on the picture button shows the member
        // offer instead of a picker.
        driver.tap("ivPic");
        assertTrue(driver.dialog() instanceof MemberDialog);
    }

    @Test
    public void aRecordedVoiceNotePlaysBackAndReachesTheServer() throws Exception {
        AppDriver driver = GridSteps.member("13900009105");
        WriteDiaryActivity write = recorderAllowed(driver);
        // A recorder exists only once the microphone permission was granted.
        assertNotNull(write.recordManager);

        openVoicePanel(driver);
        driver.hold("tvGetVoice", 1, 4200);
        until(driver, () -> write.voiceAdapter.getData().size() == 1);
        NoteAudioTb audio = write.voiceAdapter.getData().get(0);
        // A 4200 ms hold is stored as an audio_length of 4.
        assertEquals(4, audio.getAudio_length());
        File recorded = new File(write.getFilesDir(), "audio/" + audio.getAudio_url());
        assertTrue(audio.getAudio_url().endsWith(".mp3") && recorded.length() > 44);
        File uploaded = new File(ServerTests.server().filesDir(), "media-bucket/think/upload/" + audio.getAudio_url());
        until(driver, uploaded::isFile);
        // The upload must match the local recording byte count.
        assertEquals(recorded.length(), uploaded.length());

        driver.tap("write_add_func");
        assertTrue(audio.isIsplaying());
        driver.waitFor(1100);
        // After 1100 ms of playing, progress is at least 1000, so progress counts milliseconds.
        assertTrue(audio.getProgress() >= 1000);
        driver.waitFor(3500);
        // About 4.6 s after the start, the 4-second clip has finished.
        assertFalse(audio.isIsplaying());

        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);
        // After Done, the recording's file name is stored in note_audio.
        until(driver, () -> audio.getAudio_url().equals(query("SELECT audio_url FROM note_audio")));
    }

    /** Two recordings: the list expands and collapses, twice, and keeps both. */
    @Test
    public void twoRecordingsExpandAndCollapseTwice() throws Exception {
        AppDriver driver = GridSteps.member("13900009110");
        WriteDiaryActivity write = recorderAllowed(driver);
        openVoicePanel(driver);
        // Both holds of 3200 pass the three-second minimum, so both recordings are kept.
        driver.hold("tvGetVoice", 1, 3200);
        driver.hold("tvGetVoice", 1, 3200);
        // With two recordings the counter reads +1: one shown, one more hidden.
        until(driver, () -> "+1".equals(write.tvVoiceCount.getText().toString()));
        // Running the loop twice checks that expanding and collapsing can repeat without losing a
        // recording.
        for (int i = 0; i < 2; i++) {
            driver.tap("tvVoiceCount");
            assertEquals(2, write.voiceAdapter.getData().size());
            driver.tap("收起");
            assertEquals("+1", write.tvVoiceCount.getText().toString());
            assertEquals(1, write.voiceAdapter.getData().size());
        }
    }

    @Test
    public void aRecordingUnderThreeSecondsIsDropped() throws Exception {
        AppDriver driver = GridSteps.member("13900009108");
        WriteDiaryActivity write = recorderAllowed(driver);
        openVoicePanel(driver);
        // A 2100 ms hold is under three seconds, so the recording is dropped with a toast and no
        // list item.
        driver.hold("tvGetVoice", 1, 2100);
        until(driver, () -> "录制时间太短～".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, write.voiceAdapter.getData().size());
    }

    @Test
    public void aFreeUsersTextStylesAreRefusedWithTheMemberOffer() throws Exception {
        AppDriver driver = GridSteps.user("13900009109");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        WriteDiaryActivity write = openCell(driver, grid, 1);
        // The script before the taps is compared afterwards to show that no style command reached
        // the editor.
        String before = script(write.richEditor);
        driver.tap("ivFont");
        driver.tap("ivBold");
        assertTrue(driver.dialog() instanceof MemberDialog);
        assertFalse(write.ivBold.isSelected());
        assertEquals(before, script(write.richEditor));
    }

    @Test
    public void timeContactAndAnEarlierSameTitleEntryGoIn() throws Exception {
        AppDriver driver = GridSteps.member("13900009106");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        // Yesterday's first cell is written first, giving an earlier entry under the same title as
        // today's first cell.
        GridSteps.swipe(driver, grid.dayFragment, -1);
        WriteDiaryActivity yesterday = openCell(driver, grid, 0);
        driver.type("richEditor", "昨天：晴");
        driver.tap("tvDone");
        on(driver, DiaryGridActivity.class);
        // The wait for yesterday's save comes before swiping back to today.
        until(driver, () -> "<p>昨天：晴</p>".equals(query("SELECT content_h5 FROM note_child WHERE note_child_title = ?", "今日心情")));
        GridSteps.swipe(driver, grid.dayFragment, 1);
        WriteDiaryActivity write = openCell(driver, grid, 0);

        driver.tap("ivTime");
        GridSteps.row(driver, "dialog_list", "插入时间");
        // The pattern has no zero padding, so day 5 reads 5, not 05.
        String date = GridSteps.day(0, "yyyy年M月d日");
        GridSteps.row(driver, "dialog_list", date);
        assertEquals("<p>" + date + "</p>", page(write.richEditor));

        driver.tap("ivTime");
        GridSteps.row(driver, "dialog_list", "插入联系人");
        // The contacts permission is granted when asked.
        allowAsked(driver);
        driver.pick("Anne O'Neil", "138 0000 0000");
        // The picked number is stored with its spaces removed, after a full-width colon.
        assertEquals("<p>" + date + "Anne O'Neil：13800000000</p>", page(write.richEditor));

        driver.tap("ivTime");
        GridSteps.row(driver, "dialog_list", "插入同标题格子");
        on(driver, NoteListActivity.class);
        NoteListActivity list = (NoteListActivity) driver.top();
        until(driver, () -> list.timeLineAdapter.getData().size() > 0);
        driver.tap("tv_content", 1); // the first entry (the rows above it are the year's)
        on(driver, WriteDiaryActivity.class);
        // Choosing yesterday's entry inserts its paragraph into today's page.
        assertTrue(page(write.richEditor).contains("<p>昨天：晴</p>"));
    }

    @Test
    public void moodAndLabelShowOnThePage() throws Exception {
        AppDriver driver = GridSteps.user("13900009107");
        DiaryGridActivity grid = GridSteps.openDefault(driver);
        DayFragment page = grid.dayFragment;
        driver.tap("iv_add");
        assertTrue(driver.dialog() instanceof MoodDialog);
        // each of the 30 moods shows its picture
        until(driver, () -> {
            // Each mood's picture may load late, so the wait repeats until all 30 have drawables.
            for (int i = 1; i <= 30; i++) {
                if (((ImageView) driver.need("iv_mood", i)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        driver.tap("iv_mood", 1);
        // Picking the first mood stores mood_happy as the note's expression.
        until(driver, () -> "mood_happy".equals(query("SELECT expression FROM note")));
        // The same key reaches the pager adapter's filterText.
        until(driver, () -> "mood_happy".equals(page.pagerAdapter.filterText));
        assertTrue(driver.dialog() == null);

        driver.tap("tv_date");
        assertTrue(driver.dialog() instanceof LabelDialog);
        LabelDialog labels = (LabelDialog) driver.dialog();
        until(driver, () -> labels.adapter != null && labels.adapter.getItemCount() > 0);
        driver.tap("tv_label_name", 1);
        String title = ((LabelModel) labels.adapter.items.get(0)).getLabel_title();
        // The picked label's uuid is stored on the note.
        until(driver, () -> ((LabelModel) labels.adapter.items.get(0)).getLabel_uuid().equals(query("SELECT label_uuid FROM note")));
        // The page's date field must then show the label's title.
        until(driver, () -> {
            TextView shown = page.getCurrentPageView().findViewById(R.id.tv_date);
            return title.equals(shown.getText().toString());
        });
    }

    /** The default notebook's first cell open in the writing screen, the microphone tapped and allowed. */
    static WriteDiaryActivity recorderAllowed(AppDriver driver) {
        // The microphone tap asks for permission, which allowAsked grants.
        WriteDiaryActivity write = openCell(driver, GridSteps.openDefault(driver), 0);
        driver.tap("ivMicroPhone");
        allowAsked(driver);
        return write;
    }

    /** With the recorder ready and the keyboard up (a tap into the page), the microphone lowers it and the voice panel opens in its place. */
    static void openVoicePanel(AppDriver driver) {
        // The tap into the page comes first so that the keyboard is up when the microphone is
        // tapped.
        driver.tap("richEditor");
        driver.tap("ivMicroPhone");
    }
}
