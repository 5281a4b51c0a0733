/*
 * Room-style data access for the note_child table. It writes rows from two entity shapes, deletes
 * rows for one note, for a list of notes, or for a whole notebook through a subquery on note, and
 * reads one note's rows sorted by order_by. The constructor builds the insert adapters and shared
 * delete statements once, all bound to the same database. Each public method first asserts it is
 * not inside a suspending transaction, then binds its arguments. Writes run between
 * beginTransaction and endTransaction, so a thrown exception rolls the change back, and every
 * statement or cursor is released or closed in a finally block.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rallarex.peltavik.db.entity.NoteChildTb;
import com.rallarex.peltavik.model.NoteChildModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements NoteChildDao over one RoomDatabase. The compiled statements held in the fields are
 * tied to that database, so an instance must not be shared across databases.
 */
public final class NoteChildDaoImpl implements NoteChildDao {
    /**
     * Database that every statement is compiled against and every transaction in this class runs
     * on.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapter that writes a NoteChildTb into the same ten columns, in the same order, as
     * the model adapter below.
     */
    public final EntityInsertionAdapter<NoteChildTb> __insertionAdapterOfNoteChildTb;

    /**
     * Insert adapter that insertAll uses to write NoteChildModel rows.
     */
    public final EntityInsertionAdapter<NoteChildModel> __insertionAdapterOfNoteChildModel;

    /**
     * Shared statement for deleting by one note uuid. acquire and release let repeated calls reuse
     * one compiled statement instead of recompiling the SQL.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByNote;

    /**
     * Shared statement that deletes the children of every note in one notebook, with the notebook
     * uuid bound as its only argument.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByNotebook;

    public NoteChildDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNoteChildTb = new EntityInsertionAdapter<NoteChildTb>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes SQLite delete a row that conflicts on a unique or primary key
                // and write the new one, rather than failing the insert.
                return "INSERT OR REPLACE INTO `note_child` (`note_child_uuid`,`note_uuid`,`note_child_title`,`content`,`content_length`,`content_h5`,`content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteChildTb value) {
                if (value.getNote_child_uuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNote_child_uuid());
                }
                if (value.getNote_uuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNote_uuid());
                }
                if (value.getNote_child_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote_child_title());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                // content_length is bound with bindLong and no null check, so this column never
                // receives NULL from this adapter. order_by at position 8 is bound the same way.
                stmt.bindLong(5, value.getContent_length());
                if (value.getContent_h5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent_h5());
                }
                if (value.getContent_h5_noimg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent_h5_noimg());
                }
                stmt.bindLong(8, value.getOrder_by());
                if (value.getCreate_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreate_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUpdate_time());
                }
            }
        };
        this.__insertionAdapterOfNoteChildModel = new EntityInsertionAdapter<NoteChildModel>(__db) {
            @Override
            public String createQuery() {
                // The SQL is the same as the NoteChildTb adapter's, so both entity shapes produce
                // the same row layout.
                return "INSERT OR REPLACE INTO `note_child` (`note_child_uuid`,`note_uuid`,`note_child_title`,`content`,`content_length`,`content_h5`,`content_h5_noimg`,`order_by`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteChildModel value) {
                if (value.getNote_child_uuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNote_child_uuid());
                }
                if (value.getNote_uuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNote_uuid());
                }
                if (value.getNote_child_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote_child_title());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getContent_length());
                if (value.getContent_h5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent_h5());
                }
                if (value.getContent_h5_noimg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent_h5_noimg());
                }
                stmt.bindLong(8, value.getOrder_by());
                if (value.getCreate_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreate_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUpdate_time());
                }
            }
        };
        // The update adapter is constructed but never stored.
        new EntityDeletionOrUpdateAdapter<NoteChildModel>(__db) {
            @Override
            public String createQuery() {
                // The key appears twice: position 1 is the new value in SET and position 11 picks
                // the row in WHERE.
                return "UPDATE OR REPLACE `note_child` SET `note_child_uuid` = ?,`note_uuid` = ?,`note_child_title` = ?,`content` = ?,`content_length` = ?,`content_h5` = ?,`content_h5_noimg` = ?,`order_by` = ?,`create_time` = ?,`update_time` = ? WHERE `note_child_uuid` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteChildModel value) {
                if (value.getNote_child_uuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getNote_child_uuid());
                }
                if (value.getNote_uuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNote_uuid());
                }
                if (value.getNote_child_title() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote_child_title());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getContent_length());
                if (value.getContent_h5() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent_h5());
                }
                if (value.getContent_h5_noimg() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getContent_h5_noimg());
                }
                stmt.bindLong(8, value.getOrder_by());
                if (value.getCreate_time() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getCreate_time());
                }
                if (value.getUpdate_time() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUpdate_time());
                }
                // Position 11 takes the same uuid as position 1, so the updated row keeps its key.
                // For example, uuid "a" binds as both ?1 and ?11.
                if (value.getNote_child_uuid() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getNote_child_uuid());
                }
            }
        };

        this.__preparedStmtOfDeleteByNote = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every child row of one note. A NULL argument matches nothing, because
                // note_uuid = NULL is never true in SQL.
                return "delete from note_child where note_uuid=?";
            }
        };
        this.__preparedStmtOfDeleteByNotebook = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The subquery collects the uuids of the notes in the given notebook. DISTINCT
                // does not change what IN matches; it only drops repeated uuids from the list.
                return "delete from note_child where note_uuid in (select distinct(note_uuid) from note where notebook_uuid =?)";
            }
        };
    }


    @Override
    public void deleteByNoteUuid(String noteUuid) {
        // Stops this blocking call from running inside a suspending Room transaction.
        __db.assertNotSuspendingTransaction();
        // Each acquire must be paired with the release in the finally block, even when execution
        // throws.
        SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNote.acquire();
        // A null uuid is bound as NULL, and the delete then removes no rows.
        if (noteUuid == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, noteUuid);
        }
        // setTransactionSuccessful is reached only if the delete does not throw. endTransaction
        // then commits, and in every other case it rolls back.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is handed back only after the transaction has ended, so another caller
            // cannot rebind it while it is still in use.
            __preparedStmtOfDeleteByNote.release(_stmt);
        }
    }
    @Override
    public void deleteByNoteUuids(List<String> noteUuidList){
        __db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("delete from note_child where note_uuid in (");
        StringUtil.appendPlaceholders(_stringBuilder, noteUuidList.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // SQLite argument positions start at 1, not 0.
        int _argIndex = 1;
        // Each list element takes the next position, and null elements are bound as NULL, which
        // matches no row.
        for (String _item:noteUuidList) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The whole multi-row delete commits as a single unit.
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            try {
                // This statement is compiled per call, so it is closed here rather than released
                // to a pool. An IOException from close is swallowed because the delete has already
                // committed or rolled back.
                _stmt.close();
            } catch (IOException ignored) {
            }
        }

    }

    @Override
    public void insertAll(List<NoteChildModel> l) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfNoteChildModel.insert(l);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<NoteChildModel> listByNoteUuid(String noteUuid){
        final String _sql = "select * from note_child where note_uuid=? order by order_by ";
    // Takes a pooled query object with room for one argument. It goes back to the pool in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
        if (noteUuid == null) {
        _statement.bindNull(_argIndex);
    } else {
        _statement.bindString(_argIndex, noteUuid);
    }
        __db.assertNotSuspendingTransaction();
    // The false flag leaves the cursor uncopied. No cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
        // Column indices are looked up once by name and throw if a column is missing, so the
        // column order of select * does not matter.
        final int _cursorIndexOfNoteChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_uuid");
        final int _cursorIndexOfNoteUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "note_uuid");
        final int _cursorIndexOfNoteChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "note_child_title");
        final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
        final int _cursorIndexOfContentLength = CursorUtil.getColumnIndexOrThrow(_cursor, "content_length");
        final int _cursorIndexOfContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "content_h5");
        final int _cursorIndexOfContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "content_h5_noimg");
        final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
        // The list is sized to the cursor's row count to avoid growing it in the loop.
        final List<NoteChildModel> _result = new ArrayList<NoteChildModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
            final NoteChildModel _item;
            _item = new NoteChildModel();
            final String _tmpNote_child_uuid;
            _tmpNote_child_uuid = _cursor.getString(_cursorIndexOfNoteChildUuid);
            _item.setNote_child_uuid(_tmpNote_child_uuid);
            final String _tmpNote_uuid;
            _tmpNote_uuid = _cursor.getString(_cursorIndexOfNoteUuid);
            _item.setNote_uuid(_tmpNote_uuid);
            final String _tmpNote_child_title;
            _tmpNote_child_title = _cursor.getString(_cursorIndexOfNoteChildTitle);
            _item.setNote_child_title(_tmpNote_child_title);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _item.setContent(_tmpContent);
            final int _tmpContent_length;
            // For an int column, Android's getInt returns 0 when the stored value is NULL.
            _tmpContent_length = _cursor.getInt(_cursorIndexOfContentLength);
            _item.setContent_length(_tmpContent_length);
            final String _tmpContent_h5;
            _tmpContent_h5 = _cursor.getString(_cursorIndexOfContentH5);
            _item.setContent_h5(_tmpContent_h5);
            final String _tmpContent_h5_noimg;
            _tmpContent_h5_noimg = _cursor.getString(_cursorIndexOfContentH5Noimg);
            _item.setContent_h5_noimg(_tmpContent_h5_noimg);
            final int _tmpOrder_by;
            _tmpOrder_by = _cursor.getInt(_cursorIndexOfOrderBy);
            _item.setOrder_by(_tmpOrder_by);
            final String _tmpCreate_time;
            _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreate_time(_tmpCreate_time);
            final String _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            _result.add(_item);
        }
        return _result;
    } finally {
        // The cursor is closed before the query goes back to the pool, and both happen even when
        // mapping throws.
        _cursor.close();
        _statement.release();
    }
}

}
