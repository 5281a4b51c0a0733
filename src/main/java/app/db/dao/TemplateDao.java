/*
 * Declares template persistence: inserting one or many TemplateTb rows, finding one by title or
 * uuid, and loading a TemplateModel together with its label title.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.List;

/**
 * The template DAO that TemplateDaoImpl implements.
 */
@Dao
public interface TemplateDao {
    void insert(TemplateTb templateTb);

    void insertAll(List<TemplateTb> templateTb);

    TemplateTb getTemplateByTitle(String title);

    TemplateTb getTemplateByUuid(String uuid);

    TemplateModel getTemplateModelByUuid(String uuid);
}
