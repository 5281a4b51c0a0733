/*
 * Declares the label table operations: adding one or many labels, updating one, deleting by one
 * uuid or a list of uuids, and reading labels together with a per-label count of the notes that
 * carry them. The four sorted reads return LiveData so observers get refreshed lists, while the
 * two find reads return plain lists at once.
 */
package com.rallarex.peltavik.db.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.rallarex.peltavik.db.entity.LabelTb;
import com.rallarex.peltavik.model.LabelModel;

import java.util.List;

/**
 * The overloads of insert and deleteLabelByLabelUuid differ only in taking one item or a list;
 * LabelDao_Impl below gives each method its SQL.
 */
public interface LabelDao {

    //插入标签
    void insert(LabelTb labelTb);

    //批量插入标签
    void insert(List<LabelTb> labels);

    //修改标签
    void update(LabelTb labelTb);

    //根据标签ID删除标签
    void deleteLabelByLabelUuid(String label_uuid);

    //根据标签ID列表删除标签
    void deleteLabelByLabelUuid(List<String> label_uuids);

    //查找所有标签，按标题排序
    LiveData<List<LabelModel>> selectLabelByTitle();

    //查找所有标签，按标题倒序排序
    LiveData<List<LabelModel>> selectLabelByTitleDesc();

    //查找所有标签，按文章数量排序
    LiveData<List<LabelModel>> selectLabelByNoteNum();

    //查找所有标签，按文章数量倒序排序
    LiveData<List<LabelModel>> selectLabelByNoteNumDesc();

    //查找含有文章的标签，按文章数量倒序排序
    List<LabelModel> selectFindLabel();

    //根据SQL条件查询标签
    List<LabelModel> selectLabelByFind(SupportSQLiteQuery query);
}
