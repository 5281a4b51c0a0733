/*
 * Declares the note audio operations: inserting one or many audio rows, deleting them by one or
 * several note ids or notebook ids, and reading the audios of child notes, a count of all audios
 * and lists of all audios.
 */
package com.rallarex.peltavik.db.dao;

import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.model.NumModel;

import java.util.List;

public interface NoteAudioDao {
    //插入语音
    void insert(NoteAudioTb audio);

    //批量插入语音
    void insert(List<NoteAudioTb> audios);

    //根据文章ID删除语音
    void deleteNoteAudioByNoteId(String noteId);

    //根据文章ID删除语音
    void deleteNoteAudioByNoteId(List<String> noteIds);

    //根据笔记本ID删除语音
    void deleteAudioByNoteBookUuid(String note_book_id);

    //根据笔记本ID删除语音
    void deleteAudioByNoteBookUuid(List<String> note_book_ids);

    /**
     * 查询子文章的语音
     *
     * @param note_parent_id 父文章ID
     * @return 语音
     */
    List<NoteAudioTb> selectNoteChildAudios(String note_parent_id);

    /**
     * Unlike the other reads, this returns a single NumModel rather than a list.
     */
    NumModel selectAllAudioNum();

    List<NoteAudioModel> selectAllAudio();

    List<NoteAudioModel> selectAllAudioLimit();
}
