/*
 * Opens the tapped note according to the list screen's showType: 4 shows the note's detail, 3
 * returns the matching child to the caller, 2 opens a preview or detail depending on selectType,
 * and 1 opens the detail within the screen's time range. Other showType values, and rows whose
 * view type is not 0, do nothing.
 */
package app.ui.find.callbacks;


import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.find.NoteListActivity;
import com.rallarex.peltavik.ui.home.edit.PreviewDiaryActivity;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.tool.JumpActivityTool;

/**
 * NoteItemClickListener：根据显示类型进行界面跳转并在必要时刷新
 */
public class NoteItemClickListener implements OnItemClickListener {

    public final NoteListActivity activity;

    public NoteItemClickListener(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter.getItemViewType(position) == 0) {
            NoteModel model = (NoteModel) adapter.getData().get(position);
            // This branch passes only the uuid and leaves needsReload unchanged.
            if (activity.showType == 4) {
                Intent intent = new Intent(activity, DiaryDetailActivity.class);
                intent.putExtra("showType", 6);
                intent.putExtra("showNoteUuid", model.getNote_uuid());
                activity.startActivity(intent);
            } else if (activity.showType == 3) {
                // The loop keeps the first child whose title equals selectValue; if none matches,
                // noteChildModel stays null and Gson writes the text null as the result.
                NoteChildModel noteChildModel = null;
                for (int i = 0; i < model.getList().size(); i++) {
                    if (TextUtils.equals(model.getList().get(i).getNote_child_title(), activity.selectValue)) {
                        noteChildModel = model.getList().get(i);
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("result_cell_history", new Gson().toJson(noteChildModel));
                // The caller receives the chosen child as JSON and this screen closes.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else if (activity.showType == 2) {
                // selectType 1 opens the preview screen without marking a reload; every other
                // selectType opens the detail screen with showType 5 and marks one.
                if (activity.selectType == 1) {
                    Intent intent = new Intent(activity, PreviewDiaryActivity.class);
                    intent.putExtra("showType", 2);
                    intent.putExtra("selectType", activity.selectType);
                    intent.putExtra("selectValue", activity.selectValue);
                    intent.putExtra("showNoteUuid", model.getNote_uuid());
                    activity.startActivity(intent);
                } else {
                    // needsReload is set before startActivity, so it is already true when this
                    // screen is left.
                    activity.needsReload = true;
                    Intent intent = new Intent(activity, DiaryDetailActivity.class);
                    intent.putExtra("showType", 5);
                    intent.putExtra("selectType", activity.selectType);
                    intent.putExtra("selectValue", activity.selectValue);
                    intent.putExtra("showNoteUuid", model.getNote_uuid());
                    activity.startActivity(intent);
                }
            } else if (activity.showType == 1) {
                activity.needsReload = true;
                // The same timeType, day, week and day range fields that NoteListLoader queries
                // with are passed on, together with the note's uuid.
                JumpActivityTool.startDiaryDetailActivity(activity, activity.timeType, activity.day, activity.startWeek, activity.endWeek, activity.startDay, activity.endDay, model.getNote_uuid());
            }
        }
    }
}
