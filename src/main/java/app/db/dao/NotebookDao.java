package app.db.dao;

import androidx.room.Dao;

/**
 * Declares no methods. NotebookDaoImpl adds its public methods outside this interface.
 */
@Dao
public interface NotebookDao {
}
