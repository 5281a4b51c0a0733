/*
 * When the options dialog is dismissed, notebooks are observed again only if that dialog's
 * tipShown flag is set; otherwise dismissal does nothing here.
 */
package app.diary.home.task;

import android.content.DialogInterface;

import com.rallarex.peltavik.ui.home.fragment.DiaryFragment;

public final class DiaryDismissListener implements DialogInterface.OnDismissListener {
    public final DiaryFragment diaryFragment;

    public DiaryDismissListener(DiaryFragment diaryFragment) {
        this.diaryFragment = diaryFragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        if (diaryFragment.optionsDialog.tipShown) {
            diaryFragment.observeNotebooks();
        }
    }
}
