/*
 * Writes note_temp_ref rows through an insert that replaces clashing rows, run for a whole list
 * inside one transaction. A deletion adapter is also built that matches a row by notebook_uuid,
 * time_type and day. Three more delete statements are built in the constructor and not stored in
 * any field.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteTempRefTb;

import java.util.List;

public final class NoteTempRefDaoImpl implements NoteTempRefDao {
  public final RoomDatabase __db;

  /**
   * Compiled once and reused for each entity that insertAll writes.
   */
  public final EntityInsertionAdapter<NoteTempRefTb> __insertionAdapterOfNoteTempRefTb;

  /**
   * Its WHERE clause leaves temp_uuid out, so a delete removes every row sharing the three other
   * values, whatever its temp_uuid.
   */
  public final EntityDeletionOrUpdateAdapter<NoteTempRefTb> __deletionAdapterOfNoteTempRefTb;

  public NoteTempRefDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNoteTempRefTb = new EntityInsertionAdapter<NoteTempRefTb>(__db) {
      @Override
      public String createQuery() {
        // A row clashing on a unique or primary key column is replaced by the new one rather than
        // failing the batch.
        return "INSERT OR REPLACE INTO `note_temp_ref` (`notebook_uuid`,`time_type`,`day`,`temp_uuid`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTempRefTb value) {
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        // time_type is bound as a long with no null branch, since its getter returns a primitive.
        stmt.bindLong(2, value.getTime_type());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
        if (value.getTemp_uuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTemp_uuid());
        }
      }
    };
    this.__deletionAdapterOfNoteTempRefTb = new EntityDeletionOrUpdateAdapter<NoteTempRefTb>(__db) {
      @Override
      public String createQuery() {
        // The three bound values follow this column order: notebook_uuid first, then time_type,
        // then day.
        return "DELETE FROM `note_temp_ref` WHERE `notebook_uuid` = ? AND `time_type` = ? AND `day` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NoteTempRefTb value) {
        if (value.getNotebook_uuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotebook_uuid());
        }
        stmt.bindLong(2, value.getTime_type());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
      }
    };
    // these statements are created but never kept
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_temp_ref where notebook_uuid=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from note_temp_ref where temp_uuid=?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches rows on the same three columns as the deletion adapter, but with values bound as
        // arguments rather than taken from an entity.
        final String _query = "delete from note_temp_ref where notebook_uuid=? and time_type=? and day=?";
        return _query;
      }
    };
  }

  public void insertAll(final List<NoteTempRefTb> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNoteTempRefTb.insert(entities);
      // Marking success after all inserts lets endTransaction commit them; if any insert throws,
      // the whole list is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
