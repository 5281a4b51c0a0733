package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no queries.
 */
@Dao
public interface LabelDao2 {
}
