/*
 * Declares the template child operations: a batch insert, plus deletion and lookup of all rows
 * that belong to one template uuid.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.TemplateChildTb;

import java.util.List;

/**
 * The template_child DAO that TemplateChildDaoImpl implements.
 */
@Dao
public interface TemplateChildDao {
    void insertAll(List<TemplateChildTb> templateChildTbList);

    void deleteByTemplateUuid(String templateUuid);

    List<TemplateChildTb> getByTemplateUuid(String templateUuid);
}
