/*
 * Declares the note reads and writes: NoteModel lookups by date, time type, notebook, label, mood,
 * search keyword and map; counts returned as NumModel; template lookups; and moves, label and
 * expression updates, and deletes keyed by note or notebook uuid. Several reads take a
 * SupportSQLiteQuery, so their SQL is assembled by the caller at runtime rather than fixed in this
 * interface. Two template reads return LiveData, which callers observe instead of receiving a
 * single result.
 */
package com.rallarex.peltavik.db.dao;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.rallarex.peltavik.db.entity.NoteTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TemplateAllModel;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.List;

public interface NoteDao {

    NoteModel select(String date, int type, String nbuuid);

    List<NumModel> selectAllDays(int type);

    void insert(NoteTb noteTb);

    void insert(List<NoteTb> noteTb);

    List<NoteModel> selectList(String date, int type, String nbuuid);

    void deleteNoteByTimeTypeAndNBUuid(int timeType, String nbuuid);

    List<NoteModel> selectNoteByDay(String day, boolean isAsc);

    NoteModel selectNoteByDayAndNoteBook(String day, String nbuuid);

    NoteModel selectNoteByStartDay();

    List<NoteModel> selectNoteDataByTimeType(String day, int timeType, boolean isASC);

    List<NoteModel> selectNoteBySearch(String keyWord, boolean isAsc);

    List<NoteModel> selectNoteByGirdTitle(String keyWord, boolean isAsc);

    List<NoteModel> selectNoteByMonth(String year, String month, String startDay, String endDay, String nbuuid, boolean isAsc);

    List<NoteModel> selectNoteByYear(String year, boolean isAsc);

    List<NoteModel> selectNoteByWeek(String startDay, String endDay, String nbuuid, boolean isAsc);

    List<NoteModel> selectNoteByLabelUuidDesc(String uuid);

    List<NoteModel> selectNoteByLabelUuid(String uuid);

    List<NoteModel> selectNoteByMoodDesc(String mood);

    List<NoteModel> selectNoteByMood(String mood);

    List<NoteModel> selectDataByDate(String date,String uuid);

    NumModel selectMapNum();

    List<NoteModel> selectNoteByMap();

    /**
     * Takes both the old and the new notebook uuid, together with the note uuid, date and time
     * type that identify the note being moved.
     */
    void updateNoteMove(String oldnotebookuuid,String notebookuuid,String uuid,String date,int type);

    void updateNoteLabel(String newLabelUuid, String oldLabelUuid);

    void deleteNoteByMove(String uuid,String nbuuid);

    void deleteNoteByNoteUuid(String uuid);

    void deleteNoteByNoteBookUuid(String nbuuid);

    /**
     * List overloads of the single-uuid deletes handle many note or notebook uuids in one call.
     */
    void deleteNoteByNoteUuid(List<String> uuid);

    void deleteNoteByNoteBookUuid(List<String> nbuuid);

    List<NoteModel> selectTimeLineData();
    List<NoteModel> selectTimeLineDataDesc();
    /**
     * The caller supplies the complete query, including its bind arguments; the same applies to
     * the other SupportSQLiteQuery methods below.
     */
    List<NoteModel> selectTimeLineDataBy(SupportSQLiteQuery query);
    NumModel selectDataNum(SupportSQLiteQuery query);
    List<LabelModel> selectTitleDatasByFind(SupportSQLiteQuery query);

    List<LabelModel> selectTitleDatasLimit();

    List<LabelModel> selectTitleDatas();


    NumModel selectTitleNum();
    NumModel selectNoteNum();
    NumModel selectNoteChildNum();
    NumModel selectNoteCharacterNum();

    NumModel selectNoteNumByDay(String day);

    void updateNoteExpression(String uuid,String expression);

    List<LabelModel> selectFindYearData();
    List<LabelModel> selectFindExpressionData();

    /**
     * Returns LiveData, so the caller observes the template rows instead of receiving them once.
     */
    LiveData<List<TemplateChildTb>> selectTemplate(String date, int type);

    TemplateModel selectTemplateByIdAndtype(String date, int timeType);

    LiveData<List<TemplateAllModel>> selectTemplateByNotebookIdandTiemtype(String notebookUuid, int timeType);

    List<NoteModel> selectNoteByTimeTypeData(SupportSQLiteQuery query);
    List<TemplateChildTb> selectTemplateChild(String uuid,int id);

    /**
     * Takes several dates at once and returns one list of strings for the given notebook and time
     * type.
     */
    List<String> selectNotesBydates(String nbuuid,int timeType,List<String>  date);



}
