package app.ui.notebook;

import app.ui.dialog.PhotoPickDialog;

import android.content.Intent;

import com.rallarex.peltavik.ui.notebook.ChooseBookCoverActivity;

public final class CoverSelectListener implements PhotoPickDialog.OnPhotoPickedListener {
    public final ChooseBookCoverActivity activity;

    public CoverSelectListener(ChooseBookCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPicked(String path, String name) {
        if (path.contains("thinking://")) {
            // 截取 thinking:// 之后的封面名
            String coverName = path.substring(path.indexOf("thinking://") + 11);
            Intent intent = new Intent();
            intent.putExtra("coverName", coverName);
            // The caller must check for result code 7781 and read "coverName".
            activity.setResult(7781, intent);
            activity.finish();
        }
    }
}
