/*
 * Declares label storage as a batch insert of LabelTb rows and a per-label note count query.
 */
package app.db.dao;

import androidx.room.Dao;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.model.LabelModel;

import java.util.List;

/**
 * The label DAO that LabelDaoImpl implements.
 */
@Dao
public interface LabelDao {
    void insertAll(List<LabelTb> entities);

    List<LabelModel> getLabelCounts();
}
