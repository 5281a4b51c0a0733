/*
 * Waits out a countdown and then opens the first notebook in the diary adapter. Ticks do nothing,
 * so only the end of the countdown has an effect.
 */
package app.diary.home.task;

import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public class NotebookCountDownTimer extends CountDownTimer {
    public final DiaryFragment diaryFragment;
    public final RecyclerView.LayoutManager layoutManager;

    public NotebookCountDownTimer(DiaryFragment fragment, long millisInFuture, long countDownInterval, RecyclerView.LayoutManager layoutManager) {
        super(millisInFuture, countDownInterval);
        this.diaryFragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Without a layout manager the timer ends without opening anything.
        if (layoutManager == null) {
            return;
        }

        // The row 0 view is passed to openNoteBook; findViewByPosition returns null when that row
        // is not laid out.
        View firstChild = layoutManager.findViewByPosition(0);
        // Requires at least one notebook in the adapter's items.
        NoteBookModel firstNotebook = diaryFragment.diaryAdapter.items.get(0);

        diaryFragment.openNoteBook(
                firstNotebook.getNotebook_uuid(),
                firstNotebook.getNotebook_name(),
                firstNotebook.getCover_url(),
                firstNotebook.getNoteNum(),
                "",
                firstChild
        );
    }
}
