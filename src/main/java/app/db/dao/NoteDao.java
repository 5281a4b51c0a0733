package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no methods; it is a bare Room DAO type for notes.
 */
@Dao
public interface NoteDao {
}
