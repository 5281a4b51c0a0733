package app.detail.actions;

import app.ui.dialog.MoodDialog;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.fragment.DetailGridFragment;

public final class GridExpressionPicker implements MoodDialog.MoodPickListener {
    public final DetailGridFragment fragment;

    public GridExpressionPicker(DetailGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMoodSelected(String expressionText) {
        // 修改Bean，保存数据库，刷新页面
        NoteModel currentNote = fragment.getCurrentNote();
        if (currentNote != null) {
            String noteUuid = currentNote.getNote_uuid();
            String oldExpressionText = currentNote.getExpression();
            String label = expressionText;
            // Picking the expression that is already set clears it. For example, old and new both
            // "happy" stores "", while any other pick replaces the old value.
            if (TextUtils.equals(oldExpressionText, expressionText)) {
                label = "";
            }
            fragment.diaryRepository.updateExpression(noteUuid, label);
            currentNote.setExpression(label);
            fragment.refreshPage(label, "", false);
        }
    }
}
