/*
 * Declares image operations: inserting NoteImageTb rows singly or in bulk, deleting by note or
 * template uuid or by notebook uuid in single and list forms, listing images, and counting them.
 */
package com.rallarex.peltavik.db.dao;

import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

public interface NoteImageDao {

    void insert(NoteImageTb noteImageTb);

    void insert(List<NoteImageTb> noteImageTbs);

    void deleteImageByNoteOrTempUuid(String noteUuid);
    void deleteImageByNoteOrTempUuid(List<String> noteUuid);

    void deleteImageByNoteBookUuid(String noteBookUuid);

    void deleteImageByNoteBookUuid(List<String> noteBookUuid);

    List<NoteImageTb> selectNoteChildImages(String note_chiluuid);

    List<NoteImageTb> selectFindImages();



    List<NoteImageModel> selectAllPic();

     NumModel selectAllImagesNum();
}
