/*
 * Declares Room operations on the template_child table: replacing inserts of one row or a list, a
 * read of one template's child rows sorted by order_by, and deletes of child rows by one or
 * several temp_uuid values.
 */
package com.rallarex.peltavik.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.rallarex.peltavik.db.entity.TemplateChildTb;

import java.util.List;

@Dao
public interface TemplateChildDao {


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TemplateChildTb tb);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<TemplateChildTb> tbs);



    @Query("select * from template_child where temp_uuid=:tempUuid order by order_by ")
    List<TemplateChildTb> selectTemplateByUuid(String tempUuid);

    @Query("delete from template_child where temp_uuid =:noteBookUuid")
    void deleteNoteChildByNoteBookUuid(String noteBookUuid);

    @Query("delete from template_child where temp_uuid in (:noteBookUuids)")
    void deleteNoteChildByNoteBookUuid(List<String> noteBookUuids);
}
