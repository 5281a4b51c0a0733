/*
 * Declares the operations on note_temp_ref rows: inserting, deleting by notebook, by temp uuid, or
 * by notebook, time type and day, and looking up one row.
 */
package com.rallarex.peltavik.db.dao;

import com.rallarex.peltavik.db.entity.NoteTempRefTb;

import java.util.List;

public interface NoteTempRefDao {

    void insert(NoteTempRefTb tb);

    void insert(List<NoteTempRefTb> tbs);

    void delete(List<NoteTempRefTb> tb);

    void deleteNoteTempRefByNotebookUuid(String uuid);

    void deleteNoteTempRefByTempUuid(String uuid);

    void deleteNoteTempRef(String notebook_uuid, int time_type, String day);

    NoteTempRefTb selectNoteTempRef(String notebook_uuid, int time_type, String day);
}
