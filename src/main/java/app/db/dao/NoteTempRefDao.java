package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.NoteTempRefTb;

import java.util.List;

/**
 * The note_temp_ref DAO that NoteTempRefDaoImpl implements.
 */
@Dao
public interface NoteTempRefDao {
    void insertAll(List<NoteTempRefTb> entities);
}
