package app.db.dao;

import androidx.room.Dao;

/**
 * Room DAO with no declared methods. NoteBookTempDaoImpl defines its own.
 */
@Dao
public interface NoteBookTempDao {
}
