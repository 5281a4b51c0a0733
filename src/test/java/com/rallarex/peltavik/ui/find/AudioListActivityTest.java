/*
 * Drives the recordings list end to end for a user whose notes include one recording. It first
 * writes a playable WAV file under the name the saved recording refers to, then opens the list
 * with three taps. On the list it plays the clip, pauses it, plays it again until it stops by
 * itself, and checks that the note opens.
 */
package com.rallarex.peltavik.ui.find;

import static com.rallarex.peltavik.ui.find.BrowseSteps.loginWithNotes;
import static com.rallarex.peltavik.ui.login.AccountSteps.on;
import static com.rallarex.peltavik.ui.login.AccountSteps.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rallarex.peltavik.host.AppDriver;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The recordings list plays and pauses a recording and opens its note. */
@RunWith(RobolectricTestRunner.class)
public class AudioListActivityTest {

    @Test
    public void aRecordingPlaysPausesAndOpensItsNote() throws Exception {
        AppDriver driver = loginWithNotes("13922220038");
        // the recording as the recorder left it in files/audio: 12 s of 8 kHz 8-bit mono WAV
        File recording = new File(driver.app.getFilesDir(), "audio/rain.aac");
        recording.getParentFile().mkdirs();
        // The 44-byte header is followed by 96000 data bytes: 8000 samples per second × 1 byte ×
        // 12 s, which is why the clip's length must read 12.
        ByteBuffer wav = ByteBuffer.allocate(44 + 96000).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8 (36 + 96000). The byte rate of 8000 and block
        // align of 1 follow from mono 8-bit.
        wav.put("RIFF".getBytes()).putInt(36 + 96000).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(96000);
        try (FileOutputStream out = new FileOutputStream(recording)) {
            out.write(wav.array());
        }

        driver.tap("tohealth_btn");
        driver.tap("rb_audio");
        driver.tap("tv_media_more");
        on(driver, AudioListActivity.class);
        AudioListActivity list = (AudioListActivity) driver.top();
        // Rows load asynchronously. Row 0 carries the day, row 1 the child title, and row 2 the
        // clip.
        until(driver, () -> list.audioAdapter.getData().size() == 3);
        NoteAudioModel clip = list.audioAdapter.getData().get(2);
        assertEquals("rain.aac", clip.getAudio_url());
        assertEquals("2024-05-01", list.audioAdapter.getData().get(0).getDay());
        assertEquals("今天", list.audioAdapter.getData().get(1).getNote_child_title());

        driver.tap("add_func");
        assertTrue(clip.isIsplaying());
        assertEquals("rain.aac", list.audioPlayer.currentUrl);
        driver.waitFor(1200);
        assertTrue(clip.getProgress() > 0);
        assertEquals(12, clip.getAudio_length());

        driver.tap("add_func");
        assertFalse(clip.isIsplaying());
        // played on, it runs to its end
        driver.tap("add_func");
        // The 1.2 s before the pause plus these 11.5 s exceed the 12 s clip, so playback must have
        // ended on its own.
        driver.waitFor(11500);
        assertFalse(clip.isIsplaying());

        driver.tap("detail_show");
        on(driver, PreviewDiaryActivity.class);
        // BrowseSteps.note builds each uuid as "n-" plus the day.
        assertEquals("n-2024-05-01", driver.top().getIntent().getStringExtra("showNoteUuid"));
    }
}
