package app.db.dao;

import androidx.room.Dao;

/**
 * Room DAO interface that declares no queries.
 */
@Dao
public interface TemplateDao2 {
}
