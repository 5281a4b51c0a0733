package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no methods; insertAll is reachable only through NoteTempRefDaoImpl.
 */
@Dao
public interface NoteTempRefDao {
}
