/*
 * Handles the mood picked in MoodDialog for the fragment's current note, using the text captured
 * when this listener was built. A note with no uuid counts as new: a full copy with location,
 * children, mood and text is built and saved on cpuExecutor. A note with a uuid only has its
 * expression updated, and the page is then refreshed.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.ui.dialog.MoodDialog;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;

/**
 * 新建或更新日记回调
 */
public final class NoteTextListener implements MoodDialog.MoodPickListener
{
    public final BaseSwitchFragment1 fragment;
    public final String text;

    @Override
    public final void onMoodPicked(String expression) {
        BaseSwitchFragment1 fragment = this.fragment;
        String text = this.text;
        NoteModel currentNote = fragment.getCurrentNote();
        if (currentNote != null) {
            String noteUuid = currentNote.getNote_uuid();
            if (TextUtils.isEmpty(noteUuid)) {
                // Nothing is saved while pagerAdapter is null, even in view mode 1, where the
                // adapter's children are not used.
                if (fragment.pagerAdapter != null) {
                    String longitude = "";
                    String latitude = "";
                    // Coordinates are written only when a city is known; otherwise both stay empty
                    // strings.
                    if (!TextUtils.isEmpty(fragment.city)) {
                        longitude = String.valueOf(fragment.longitude);
                        latitude = String.valueOf(fragment.latitude);
                    }

                    List<NoteChildModel> notes;
                    if (fragment.viewMode == 1) {
                        notes = currentNote.getList();
                    } else {
                        notes = fragment.pagerAdapter.children;
                    }

                    NoteModel note = NoteBuilder.getInstance().copyNote(currentNote, fragment.notebookUuid, notes, expression, text, fragment.city, fragment.province, fragment.country, fragment.address, longitude, latitude);
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new NoteSaveRunnable(fragment, note));
                }
            } else {
                // Picking the mood that is already set clears it. With current A and picked A an
                // empty string is stored, while picked B stores B.
                String newExpression = TextUtils.equals(currentNote.getExpression(), expression) ? "" : expression;
                fragment.noteUpdateRepository.updateExpression(noteUuid, newExpression);
                fragment.refreshCurrentPage();
            }

        }
    }

    public NoteTextListener(BaseSwitchFragment1 fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }
}
