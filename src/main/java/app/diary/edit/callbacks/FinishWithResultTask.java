package app.diary.edit.callbacks;

import android.app.Activity;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public final class FinishWithResultTask implements Runnable {
    public final WriteDiaryActivity activity;

    public FinishWithResultTask(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // RESULT_OK must be set before finish() for the caller to receive it.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
