/*
 * Declares Room operations on the template table: replacing inserts, reads of all templates or of
 * those flagged default, system or custom, lookups by uuid or default type, joins that return
 * TemplateModel, and deletes by one or several uuids.
 */
package com.rallarex.peltavik.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.List;

@Dao
public interface TemplateDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateTb tb);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TemplateTb> tbs);

    @Query("select * from template")
    List<TemplateTb> selectAll();

    @Query("select * from template where is_default=1 ")
    List<TemplateTb> selectAllByDefault();

    @Query("select * from template where temp_uuid=:tempId")
    TemplateTb selectTempById(String tempId);

    @Query("select * from template where is_default=1 and default_template_type=:defaultTemplateType")
    TemplateTb selectDefaultTempByType(String defaultTemplateType);

    /**
     * Joins each template with the borrow_big_type_tb rows whose is_show1 is 1, matching temp_uuid
     * to template_uuid; only one TemplateModel is returned.
     */
    @Query("select * from template temp,(select * from borrow_big_type_tb where is_show1=1) big where temp.temp_uuid = big.template_uuid")
    TemplateModel selectDefaultTempByTimeType(String defaultTemplateType);

    @Query("select * from template where is_system=1")
    List<TemplateTb> selectTempByIsSystem();

    @Query("select * from template where is_custom=1")
    List<TemplateTb> selectTempByIsCustom();

    /**
     * Finds the template a note uses: the note with the given note_uuid is joined to its template
     * through the shared temp_uuid column.
     */
    @Query("select * from template temp,(select * from note where note_uuid = :noteId) note where temp.temp_uuid = note.temp_uuid")
    TemplateModel selectTemplateByUuid(String noteId);

    @Query("delete from template where temp_uuid in (:deleteIds)")
    void deleteTemplateById(List<String> deleteIds);

    @Query("delete from template where temp_uuid =:deleteId")
    void deleteTemplateById(String deleteId);
}
