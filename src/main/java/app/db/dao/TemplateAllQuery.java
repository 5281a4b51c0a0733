/*
 * A Callable that runs a pre-bound, pooled Room query against the database of a NoteDaoImpl and
 * turns every result row into a TemplateAllModel, returning them as a list. It finds columns by
 * name for several groups of fields. Because getColumnIndexOrThrow returns one index per name,
 * each repeated name reads the same column, and for a field whose setter is called more than once,
 * the last call decides the stored value. The query is not released after call, so call can run
 * more than once. It is returned to the pool only in finalize.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.model.TemplateAllModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the raw Callable, so call is typed as returning Object. The value it actually returns
 * is an ArrayList of TemplateAllModel, which callers must cast.
 */
public class TemplateAllQuery implements Callable {
    /**
     * The pooled query, bound before it is passed in. This object keeps it until finalize, not
     * just for one call.
     */
    public final RoomSQLiteQuery query;
    /**
     * Only the dao's __db field is used, as the database to run the query on.
     */
    public final NoteDaoImpl dao;

    public TemplateAllQuery(NoteDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() throws Exception {
        // The false flag means the cursor is not copied into memory. No cancellation signal is
        // passed.
        final Cursor _cursor = DBUtil.query(dao.__db, query, false, null);
        try {
            // The joined tables share column names, so later lookups resolve to the same indices.
            final int _cursorIndexOfTempUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
            // Each lookup throws if the result set has no column with that name, so the query must
            // select all of these names.
            final int _cursorIndexOfTempTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_title");
            final int _cursorIndexOfTempExpression = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_expression");
            final int _cursorIndexOfLabelUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
            final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default");
            final int _cursorIndexOfIsSys = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sys");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTempChildUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_uuid");
            final int _cursorIndexOfTempUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
            final int _cursorIndexOfTempChildTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_title");
            final int _cursorIndexOfTempChildContent = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content");
            final int _cursorIndexOfTempChildContentH5 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5");
            final int _cursorIndexOfTempChildContentH5Noimg = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_child_content_h5_noimg");
            final int _cursorIndexOfOrderBy = CursorUtil.getColumnIndexOrThrow(_cursor, "order_by");
            final int _cursorIndexOfCreateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfLabelUuid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "label_uuid");
            final int _cursorIndexOfLabelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "label_title");
            final int _cursorIndexOfCreateTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            final int _cursorIndexOfTempUuid_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_uuid");
            final int _cursorIndexOfCreateTime_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
            final int _cursorIndexOfUpdateTime_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
            // The list is sized to the cursor's row count before any rows are read.
            final List<TemplateAllModel> _result = new ArrayList<TemplateAllModel>(_cursor.getCount());
            // One TemplateAllModel is built per row, and fields are set in the order their indices
            // were declared.
            while(_cursor.moveToNext()) {
                final TemplateAllModel _item;
                _item = new TemplateAllModel();
                final String _tmpTemp_uuid;
                _tmpTemp_uuid = _cursor.getString(_cursorIndexOfTempUuid);
                _item.setTemp_uuid(_tmpTemp_uuid);
                final String _tmpTemp_title;
                _tmpTemp_title = _cursor.getString(_cursorIndexOfTempTitle);
                _item.setTemp_title(_tmpTemp_title);
                final String _tmpTemp_expression;
                _tmpTemp_expression = _cursor.getString(_cursorIndexOfTempExpression);
                _item.setTemp_expression(_tmpTemp_expression);
                final String _tmpLabel_uuid;
                _tmpLabel_uuid = _cursor.getString(_cursorIndexOfLabelUuid);
                _item.setLabel_uuid(_tmpLabel_uuid);
                final int _tmpIs_default;
                // is_default and is_sys are read with getInt, so a NULL in either column becomes
                // 0.
                _tmpIs_default = _cursor.getInt(_cursorIndexOfIsDefault);
                _item.setIs_default(_tmpIs_default);
                final int _tmpIs_sys;
                _tmpIs_sys = _cursor.getInt(_cursorIndexOfIsSys);
                _item.setIs_sys(_tmpIs_sys);
                final String _tmpCreate_time;
                _tmpCreate_time = _cursor.getString(_cursorIndexOfCreateTime);
                _item.setCreate_time(_tmpCreate_time);
                final String _tmpUpdate_time;
                _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
                _item.setUpdate_time(_tmpUpdate_time);
                final String _tmpTemp_child_uuid;
                _tmpTemp_child_uuid = _cursor.getString(_cursorIndexOfTempChildUuid);
                _item.setTemp_child_uuid(_tmpTemp_child_uuid);
                final String _tmpTemp_uuid_1;
                _tmpTemp_uuid_1 = _cursor.getString(_cursorIndexOfTempUuid_1);
                // setTemp_uuid runs three times per row. Since all three indices come from the
                // name "temp_uuid", each call writes the same string.
                _item.setTemp_uuid(_tmpTemp_uuid_1);
                final String _tmpTemp_child_title;
                _tmpTemp_child_title = _cursor.getString(_cursorIndexOfTempChildTitle);
                _item.setTemp_child_title(_tmpTemp_child_title);
                final String _tmpTemp_child_content;
                _tmpTemp_child_content = _cursor.getString(_cursorIndexOfTempChildContent);
                _item.setTemp_child_content(_tmpTemp_child_content);
                final String _tmpTemp_child_content_h5;
                _tmpTemp_child_content_h5 = _cursor.getString(_cursorIndexOfTempChildContentH5);
                _item.setTemp_child_content_h5(_tmpTemp_child_content_h5);
                final String _tmpTemp_child_content_h5_noimg;
                _tmpTemp_child_content_h5_noimg = _cursor.getString(_cursorIndexOfTempChildContentH5Noimg);
                _item.setTemp_child_content_h5_noimg(_tmpTemp_child_content_h5_noimg);
                final int _tmpOrder_by;
                _tmpOrder_by = _cursor.getInt(_cursorIndexOfOrderBy);
                _item.setOrder_by(_tmpOrder_by);
                final String _tmpCreate_time_1;
                _tmpCreate_time_1 = _cursor.getString(_cursorIndexOfCreateTime_1);
                _item.setCreate_time(_tmpCreate_time_1);
                final String _tmpUpdate_time_1;
                _tmpUpdate_time_1 = _cursor.getString(_cursorIndexOfUpdateTime_1);
                _item.setUpdate_time(_tmpUpdate_time_1);
                final String _tmpLabel_uuid_1;
                _tmpLabel_uuid_1 = _cursor.getString(_cursorIndexOfLabelUuid_1);
                // setLabel_uuid runs a second time here, and like the first call it reads the
                // column named "label_uuid".
                _item.setLabel_uuid(_tmpLabel_uuid_1);
                final String _tmpLabel_title;
                _tmpLabel_title = _cursor.getString(_cursorIndexOfLabelTitle);
                _item.setLabel_title(_tmpLabel_title);
                final String _tmpCreate_time_2;
                _tmpCreate_time_2 = _cursor.getString(_cursorIndexOfCreateTime_2);
                // setCreate_time and setUpdate_time each run four times per row. For example,
                // _cursorIndexOfCreateTime through _cursorIndexOfCreateTime_3 all hold the index
                // of "create_time", so the final value equals the first.
                _item.setCreate_time(_tmpCreate_time_2);
                final String _tmpUpdate_time_2;
                _tmpUpdate_time_2 = _cursor.getString(_cursorIndexOfUpdateTime_2);
                _item.setUpdate_time(_tmpUpdate_time_2);
                final String _tmpTemp_uuid_2;
                _tmpTemp_uuid_2 = _cursor.getString(_cursorIndexOfTempUuid_2);
                _item.setTemp_uuid(_tmpTemp_uuid_2);
                final String _tmpCreate_time_3;
                _tmpCreate_time_3 = _cursor.getString(_cursorIndexOfCreateTime_3);
                _item.setCreate_time(_tmpCreate_time_3);
                final String _tmpUpdate_time_3;
                _tmpUpdate_time_3 = _cursor.getString(_cursorIndexOfUpdateTime_3);
                _item.setUpdate_time(_tmpUpdate_time_3);
                _result.add(_item);
            }
            // An empty result set yields an empty list, not null.
            return _result;
        } finally {
            // Only the cursor is closed here, leaving the query acquired so that call can run it
            // again.
            _cursor.close();
        }
    }

}
