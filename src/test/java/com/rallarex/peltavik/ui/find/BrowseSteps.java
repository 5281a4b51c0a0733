package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.login.AccountSteps.account;
import static com.rallarex.peltavik.ui.login.AccountSteps.allowAsked;
import static com.rallarex.peltavik.ui.login.AccountSteps.loginToMain;
import static com.rallarex.peltavik.ui.login.AccountSteps.rows;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.diary.core.AudioPlayer;
import app.note.repo.NoteRepository;

import com.haibin.calendarview.BaseMonthView;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.MemoryV2Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.robolectric.RuntimeEnvironment;

/**
 * Test steps the browsing tests share: a new user logged in from the start, with notes written on
 * several days through the app's repository (as the editor saves them), and the Main tabs.
 */
public final class BrowseSteps {
    public static final String TODAY = LocalDate.now().toString();

    /** The user's default notebook and starter labels, as the server hands them out at login. */
    public static String notebook;
    public static String labelA;
    public static String labelB;

    /** Logs a new user in and writes: 2023-03-05 (happy, label A, two pictures, a place in
     * Shanghai), 2024-05-01 (sad, label B, a recording, a place next to the first) and today
     * (happy, label B, a picture, a place in Beijing). */
    public static AppDriver loginWithNotes(String mobile) throws Exception {
        AppDriver driver = user(mobile);
        until(driver, () -> rows("notebook") == 1 && rows("label") > 1);
        String id = account(mobile).id;
        notebook = "nb-" + id;
        labelA = "lb-" + id + "-0";
        labelB = "lb-" + id + "-1";
        NoteModel sea = note("2023-03-05", "mood_happy", labelA, "海边的日落很美", "31.2304", "121.4737");
        image(sea, "sea1.jpg");
        image(sea, "sea2.jpg");
        NoteModel rain = note("2024-05-01", "mood_sad", labelB, "雨天在家读书", "31.2310", "121.4740");
        NoteAudioTb audio = new NoteAudioTb();
        audio.setNote_uuid(rain.getNote_uuid());
        audio.setNote_child_uuid(rain.getList().get(0).getNote_child_uuid());
        audio.setAudio_url("rain.aac");
        audio.setAudio_size("2048");
        audio.setAudio_length(12);
        audio.setCreate_time("2024-05-01 20:00:00");
        audio.setUpdate_time("2024-05-01 20:00:00");
        rain.getList().get(0).setAudioList(new ArrayList<>(Collections.singletonList(audio)));
        NoteModel walk = note(TODAY, "mood_happy", labelB, "晴天去公园散步", "39.9042", "116.4074");
        image(walk, "park.jpg");
        save(sea, rain, walk);
        return driver;
    }

    /** A new user from the start to Main, location allowed (Home asks for it otherwise). */
    public static AppDriver user(String mobile) throws IOException {
        // each test is a fresh process for the app: no player of an earlier test
        AudioPlayer.instance = null;
        AppDriver driver = loginToMain(mobile);
        allowAsked(driver);
        return driver;
    }

    public static NoteModel note(String day, String mood, String label, String text, String lat, String lng) {
        NoteModel note = new NoteModel();
        note.setNote_uuid("n-" + day);
        note.setNotebook_uuid(notebook);
        note.setDay(day);
        note.setTime_type(1);
        note.setExpression(mood);
        note.setLabel_uuid(label);
        note.setLatitude(lat);
        note.setLongitude(lng);
        note.setSunrise("");
        note.setSunset("");
        note.setWeather("");
        note.setTemperature("");
        NoteChildModel child = new NoteChildModel();
        child.setNote_child_uuid(note.getNote_uuid() + "-c0");
        child.setNote_uuid(note.getNote_uuid());
        child.setNote_child_title("今天");
        child.setContent(text);
        child.setContent_h5("<p>" + text + "</p>");
        child.setContent_h5_noimg("<p>" + text + "</p>");
        child.setImgList(new ArrayList<>());
        child.setAudioList(new ArrayList<>());
        List<NoteChildModel> children = new ArrayList<>();
        children.add(child);
        note.setList(children);
        return note;
    }

    /** A picture of the note, stored where the editor keeps picked pictures (files/imgs). */
    public static void image(NoteModel note, String url) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "imgs/" + url);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        NoteImageTb image = new NoteImageTb();
        image.setNote_uuid(note.getNote_uuid());
        image.setNote_child_uuid(note.getList().get(0).getNote_child_uuid());
        image.setImage_url(url);
        image.setImage_size("8*8");
        image.setCreate_time(note.getDay() + " 20:00:00");
        image.setUpdate_time(note.getDay() + " 20:00:00");
        note.getList().get(0).getImgList().add(image);
    }

    /** Saves the notes as the editor does, off the main thread (Room refuses it there). */
    public static void save(NoteModel... notes) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            for (NoteModel note : notes) {
                worker.submit(() -> new NoteRepository(app).addNote(note, false)).get();
            }
        } finally {
            worker.shutdown();
        }
    }

    /** The shown fragment of the given type on the top activity, or null. */
    public static <T extends Fragment> T shown(AppDriver driver, Class<T> type) {
        for (Fragment f : ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** The Memory tab opened from the bottom bar, once its timeline lists the three notes of loginWithNotes. */
    public static MemoryV2Fragment memory(AppDriver driver) {
        driver.tap("toremind_btn");
        MemoryV2Fragment memory = shown(driver, MemoryV2Fragment.class);
        assertNotNull(memory);
        until(driver, () -> memory.timelineAdapter.getData().size() == 3);
        return memory;
    }

    /** A finger taps the day's cell of the month the Memory calendar shows (opened first if it is folded). */
    public static void tapDay(AppDriver driver, MemoryV2Fragment memory, String day) {
        if (!memory.calendarView.isShown()) {
            driver.tap("iv_expand");
        }
        BaseMonthView month = (BaseMonthView) memory.calendarView.getChildAt(1);
        int index = -1;
        for (int i = 0; i < month.mItems.size(); i++) {
            if (month.mItems.get(i).toString().equals(day.replace("-", ""))) {
                index = i;
            }
        }
        int padding = month.mDelegate.mCalendarPadding;
        float dp = month.getResources().getDisplayMetrics().density;
        driver.touch("calendar_view", 1, (padding + (index % 7 + 0.5f) * ((month.getWidth() - 2 * padding) / 7)) / dp,
                (month.getTop() + (index / 7 + 0.5f) * month.mItemHeight) / dp);
    }

    private BrowseSteps() {
    }
}
