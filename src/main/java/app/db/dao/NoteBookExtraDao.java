package app.db.dao;

import androidx.room.Dao;

/**
 * Room DAO with no declared methods. Nothing here runs SQL.
 */
@Dao
public interface NoteBookExtraDao {
}
