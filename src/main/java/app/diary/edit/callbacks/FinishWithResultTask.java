package app.diary.edit.callbacks;

import com.rallarex.peltavik.ui.home.edit.WriteDiaryActivity;

public final class FinishWithResultTask implements Runnable {
    public final WriteDiaryActivity activity;

    public FinishWithResultTask(WriteDiaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        WriteDiaryActivity activity = this.activity;
        int i = WriteDiaryActivity.DEFAULT_INDEX;
        // RESULT_OK (-1) must be set before finish() for the caller to receive it.
        activity.setResult(-1);
        activity.finish();
    }
}
