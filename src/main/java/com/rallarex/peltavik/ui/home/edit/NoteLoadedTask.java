/*
 * Runs on the UI thread and puts the loaded note into WriteDiaryActivity, then shows its pages. It
 * parses the MMKV JSON into the activity's noteModel and lets a non-null database result replace
 * it. It fills label, expression and temp id from the first page, then calls initPages. It reads
 * and writes the activity's fields directly, so it must run after NoteLoader has queried and
 * before any page is shown.
 */
package com.rallarex.peltavik.ui.home.edit;

import android.text.TextUtils;

import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 主线程中更新页面数据并初始化分页。
 * <p>
 * 先解析 MMKV 中的 JSON；数据库查询到日记时，使用数据库中的日记。
 */
public class NoteLoadedTask implements Runnable {
    public final NoteLoader loader;
    /**
     * Note merged from the database, or null when the query found none; when non-null it replaces
     * the parsed JSON model.
     */
    public final NoteModel model;

    public NoteLoadedTask(NoteLoader loader2, NoteModel model2) {
        this.loader = loader2;
        this.model = model2;
    }

    @Override
    public void run() {
        // The MMKV JSON is parsed first. When it gives no model and no note is found in the
        // database, the page list is empty.
        loader.activity.noteModel = (NoteModel) loader.gson.fromJson(loader.json, new NoteModelToken().getType());
        loader.activity.childModels = loader.activity.noteModel == null ? new ArrayList<NoteChildModel>() : loader.activity.noteModel.getList();
        if (loader.activity.noteModel != null || this.model != null) {
            if (this.model != null) {
                loader.activity.noteModel = this.model;
            }
            // A note counts as existing only when its note_uuid is non-empty; initPages uses this
            // to decide whether to keep clones of the pages.
            loader.activity.isExistingNote = !TextUtils.isEmpty(loader.activity.noteModel.getNote_uuid());
            loader.activity.childModels = loader.activity.noteModel.getList();
        }
        NoteChildModel childModel = loader.activity.childModels.get(0);
        // A first page with note id "-1" supplies label and expression only for fields the note
        // leaves empty, so values already on the note are kept.
        if (TextUtils.equals(childModel.getNote_uuid(), "-1")) {
            if (TextUtils.isEmpty(loader.activity.noteModel.getLabel_uuid())) {
                loader.activity.noteModel.setLabel_uuid(childModel.getLabelID());
                loader.activity.noteModel.setLabel_title(childModel.getLabelTitle());
            }
            if (TextUtils.isEmpty(loader.activity.noteModel.getExpression())) {
                loader.activity.noteModel.setExpression(childModel.getExpression());
            }
        }
        // The note's own temp id wins; only when it is empty does the first page's temp id become
        // tempUuid.
        if (TextUtils.isEmpty(loader.activity.noteModel.getTemp_uuid())) {
            loader.activity.tempUuid = loader.activity.childModels.get(0).getTempID();
        } else {
            loader.activity.tempUuid = loader.activity.noteModel.getTemp_uuid();
        }
        loader.activity.initPages();
    }
}
