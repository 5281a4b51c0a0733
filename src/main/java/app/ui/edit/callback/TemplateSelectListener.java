/*
 * Applies a template picked in TemplateChooseDialog in one of three ways. With isDelete set, the
 * notebook's template for timeType is changed on a new thread. In view mode 1 with more than one
 * day, one template link per day is stored and the range is refreshed. Otherwise the template's
 * child rows become the current note's children, and the note is copied and saved on cpuExecutor.
 * Nothing happens when there is no current note.
 */
package app.ui.edit.callback;

import android.text.TextUtils;

import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NotebookTempChangeTask;
import app.ui.dialog.TemplateChooseDialog;

import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.UUIDTool;

public final class TemplateSelectListener implements TemplateChooseDialog.OnTemplateSelectedListener
{
    public final BaseSwitchFragment fragment;
    /**
     * Selects the notebook-wide template change over the per-day and per-note paths.
     */
    public final boolean isDelete;
    public final int timeType;
    /**
     * Days that receive a template link. A null array, or one with a single entry, falls through
     * to the per-note path.
     */
    public final String[] days;

    @Override
    public final void onSelected(TemplateTb data, int position) {
        String[] times = this.days;
        List<TemplateChildTb> children = data.getChildTbList();
        NoteModel currentNote = fragment.getCurrentNote();
        if (currentNote != null) {
            if (isDelete) {
                NoteUpdateRepository noteUpdateRepository = fragment.noteUpdateRepository;
                // This path runs on its own Thread rather than cpuExecutor and touches neither
                // tempRefs nor noteChildren.
                new Thread(new NotebookTempChangeTask(noteUpdateRepository, fragment.notebookUuid, timeType, data.getTemp_uuid())).start();
            } else {
                // With viewMode 1 and seven days, seven NoteTempRefTb rows are built. With one
                // day, the note's children are rebuilt instead.
                if (fragment.viewMode == 1 && times != null && times.length > 1) {
                    if (fragment.tempRefs == null) {
                        fragment.tempRefs = new ArrayList<>();
                    }

                    // tempRefs is reused across picks, so earlier links are cleared before new
                    // ones are added.
                    if (fragment.tempRefs.size() > 0) {
                        fragment.tempRefs.clear();
                    }

                    int len = times.length;

                    // Each link shares the notebook, time type and template uuid; only the day
                    // differs. The list is complete before SaveTempRefTask is queued, because that
                    // task reads fragment.tempRefs when it runs.
                    for(int i = 0; i < len; ++i) {
                        String cur = times[i];
                        NoteTempRefTb noteTempRefTb = new NoteTempRefTb();
                        noteTempRefTb.setDay(cur);
                        noteTempRefTb.setTime_type(timeType);
                        noteTempRefTb.setNotebook_uuid(fragment.notebookUuid);
                        noteTempRefTb.setTemp_uuid(data.getTemp_uuid());
                        fragment.tempRefs.add(noteTempRefTb);
                    }

                  // 保存日记模板关系
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new SaveTempRefTask(fragment, times));
                } else {
                    if (fragment.noteChildren == null) {
                        fragment.noteChildren = new ArrayList<>();
                    }

                    // noteChildren is likewise shared on the fragment and is emptied before it is
                    // refilled.
                    if (fragment.noteChildren.size() > 0) {
                        fragment.noteChildren.clear();
                    }

                    // Children keep the template's order. The row at index i gets order_by i, a
                    // fresh uuid, the current note's uuid, and the template row's title, content,
                    // HTML and images.
                    for(int i = 0; i < children.size(); ++i) {
                        TemplateChildTb templateChildTb = children.get(i);
                        NoteChildModel noteChildModel = new NoteChildModel();
                        noteChildModel.setOrder_by(i);
                        noteChildModel.setTempID(data.getTemp_uuid());
                        noteChildModel.setNote_uuid(currentNote.getNote_uuid());
                        noteChildModel.setNote_child_uuid(UUIDTool.createUUID());
                        noteChildModel.setContent(templateChildTb.getTemp_child_content());
                        noteChildModel.setNote_child_title(templateChildTb.getTemp_child_title());
                        noteChildModel.setContent_h5(templateChildTb.getTemp_child_content_h5());
                        noteChildModel.setContent_h5_noimg(templateChildTb.getTemp_child_content_h5_noimg());
                        noteChildModel.setImgList(templateChildTb.getImgList());
                        fragment.noteChildren.add(noteChildModel);
                    }

                    // Location is attached only when a city is known; otherwise both coordinates
                    // are empty strings.
                    String longitude = "";
                    String latitude = "";
                    if (!TextUtils.isEmpty(fragment.city)) {
                        longitude = String.valueOf(fragment.longitude);
                        latitude = String.valueOf(fragment.latitude);
                    }

                    NoteModel note = NoteBuilder.getInstance().copyNoteWithTemplate(currentNote, fragment.notebookUuid, fragment.noteChildren, data, fragment.city, fragment.province, fragment.country, fragment.address, longitude, latitude);
                    ThreadPoolManager.getInstance().cpuExecutor.execute(new SaveNoteUiRunnable(fragment, note));
                }
            }

        }
    }

    public TemplateSelectListener(BaseSwitchFragment fragment, boolean isDelete, int timeType, String[] days) {
        this.fragment = fragment;
        this.isDelete = isDelete;
        this.timeType = timeType;
        this.days = days;
    }
}
