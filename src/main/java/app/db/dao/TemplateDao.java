package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no methods. The template queries live in TemplateDaoImpl.
 */
@Dao
public interface TemplateDao {
}
