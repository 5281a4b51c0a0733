package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no methods; the label queries live on LabelDaoImpl.
 */
@Dao
public interface LabelDao {
}
