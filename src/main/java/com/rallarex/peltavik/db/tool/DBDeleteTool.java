/*
 * Removes notebooks, templates, notes and labels from the local database along with their
 * dependent rows, then reports each removal to AddJobManager. Most methods run on a new background
 * thread, while deleteNote runs on the caller's thread. Images, audio and grids are deleted before
 * the rows that own them, and for a notebook its template links and notebook row go last.
 */
package com.rallarex.peltavik.db.tool;

import android.content.Context;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.job.AddJobManager;

import java.util.List;

public class DBDeleteTool {

    private Context context;

    public DBDeleteTool(Context context) {
        this.context = context;
    }

    /**
     * 删除笔记本
     */
    public void deleteNoteBook(final String noteBookUuid) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Everything is matched by notebook uuid: note images, audio, grids and notes
                // first, then the template links, then the notebook itself.
                NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteBookUuid(noteBookUuid);
                NoteDataBase.getInstance(context).noteAudioDao().deleteAudioByNoteBookUuid(noteBookUuid);
                NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByNoteBookUuid(noteBookUuid);
                NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteBookUuid(noteBookUuid);
                NoteDataBase.getInstance(context).noteBookTempDao().deleteTemplateByNoteBookId(noteBookUuid);
                NoteDataBase.getInstance(context).noteBookDao().deleteNoteBook(noteBookUuid);
                AddJobManager.getInstance().deleteNoteBook(noteBookUuid);
            }
        }).start();


    }

    /**
     * 删除模板
     * */
    public void deleteTemplate(final String templateUuid) {
        new Thread(new Runnable() {
            @Override
            public void run() {

               // The template's image rows are removed along with the template row.
               NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(templateUuid);
               NoteDataBase.getInstance(context).templateDao().deleteTemplateById(templateUuid);
                // The job manager is told only after both deletes have run on this thread.
                AddJobManager.getInstance().deleteTemplate(templateUuid);
            }
        }).start();

    }

    /**
     * 删除笔记缓存
     * */

    public void deleteNote(String noteUuid) {


        // Runs synchronously, unlike the other deletes here, so these DAO calls execute on
        // whichever thread calls the method.
        NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteUuid(noteUuid);
        NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(noteUuid);
        NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(noteUuid);
        NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(noteUuid);
        AddJobManager.getInstance().deleteNote(noteUuid);

    }

    public void deleteLabelByLabelUuid(final String labelUuid) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                if(NoteDataBase.getInstance(context)==null){

                    return;
                }
                NoteDataBase.getInstance(context).labelDao().deleteLabelByLabelUuid(labelUuid);
                AddJobManager.getInstance().deleteLabel(labelUuid);
            }
        }).start();


    }

    public void deleteNoteByDeleteNoteTempRef(final String notebookUuid,final int type,final List<String> dates) {

        new Thread(new Runnable() {
            @Override
            public void run() {

                // Finds the uuids of the notebook's notes of this type on the given dates, then
                // deletes those notes with their grids, images and audio. The job receives only
                // the first date and the count; for example, three dates send the first one and 3.
                // The dates list must hold at least one entry.
                List<String> uuids=NoteDataBase.getInstance(context).noteDao().selectNotesBydates(notebookUuid,type,dates);

                NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteUuid(uuids);
                NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(uuids);
                NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(uuids);
                NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(uuids);
                AddJobManager.getInstance().deleteNoteByDeleteNoteTempRef(notebookUuid,type,dates.get(0),dates.size());
            }
        }).start();

    }
}
