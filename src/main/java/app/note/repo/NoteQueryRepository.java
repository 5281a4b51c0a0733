/*
 * Adds no logic of its own. Every method forwards its arguments unchanged to one inherited
 * DBSelectTool query and returns the result, and several methods reach the same query under
 * different names. LiveData methods return the query's observable result; the rest return a list
 * or model straight from the call.
 */
package app.note.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TemplateAllModel;
import com.rallarex.peltavik.model.TemplateModel;

import java.util.List;

/**
 * The read side of the notes database under the names the screens use; each method is the
 * DBSelectTool query it names.
 */
public class NoteQueryRepository extends DBSelectTool {
    public final Context context;

    public NoteQueryRepository(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Same query and arguments as getNotebooks(int, boolean) and loadNotebooks.
     */
    public LiveData<List<NoteBookModel>> getNoteBookLive(int type, boolean desc) {
        return selectAllNoteBookBy(type, desc);
    }

    public LiveData<List<NoteBookModel>> getNotebooks(int type, boolean desc) {
        return selectAllNoteBookBy(type, desc);
    }

    public LiveData<List<NoteBookModel>> loadNotebooks(int type, boolean desc) {
        return selectAllNoteBookBy(type, desc);
    }

    /**
     * getNotebook and getNoteBookById both go to selectNoteBookNumById with the uuid unchanged.
     */
    public LiveData<NoteBookModel> getNotebook(String noteBookUuid) {
        return selectNoteBookNumById(noteBookUuid);
    }

    public LiveData<NoteBookModel> getNoteBookById(String noteBookUuid) {
        return selectNoteBookNumById(noteBookUuid);
    }

    /**
     * Overloaded by arity. One int gives a plain list from selecNoteBookByTimeType, while the
     * two-argument getNotebooks gives LiveData from selectAllNoteBookBy.
     */
    public List<NoteBookModel> getNotebooks(int timeType) {
        return selecNoteBookByTimeType(timeType);
    }

    public List<NoteBookModel> queryNoteBooks(int timeType) {
        return selecNoteBookByTimeType(timeType);
    }

    public List<NoteBookModel> getNoteBookList(int timeType) {
        return selecNoteBookByTimeType(timeType);
    }

    public LiveData<List<NoteBookTempTb>> getNotebookTemps(String noteBookId) {
        return selectNoteBookTempByNoteBookId(noteBookId);
    }

    public LiveData<List<NoteBookTempTb>> getNoteTempsLive(String noteBookId) {
        return selectNoteBookTempByNoteBookId(noteBookId);
    }

    /**
     * getMergedNote, loadNote and queryNote are one query, selectNoteByDate, with identical
     * arguments.
     */
    public NoteModel getMergedNote(String time, int timeType, String notebook_uuid) {
        return selectNoteByDate(time, timeType, notebook_uuid);
    }

    public NoteModel loadNote(String time, int timeType, String notebook_uuid) {
        return selectNoteByDate(time, timeType, notebook_uuid);
    }

    public NoteModel queryNote(String time, int timeType, String notebook_uuid) {
        return selectNoteByDate(time, timeType, notebook_uuid);
    }

    /**
     * Takes no time type, unlike getMergedNote and its aliases, and uses
     * selectNoteByDayAndNoteBook.
     */
    public NoteModel findNote(String time, String notebook_uuid) {
        return selectNoteByDayAndNoteBook(time, notebook_uuid);
    }

    /**
     * Same result as queryDiaryNum for the same time string.
     */
    public NumModel countNotesByDay(String time) {
        return selectNoteNumByDay(time);
    }

    public NumModel queryDiaryNum(String time) {
        return selectNoteNumByDay(time);
    }

    public LiveData<List<TemplateAllModel>> getTemplateAllLive(String notebookUuid, int timeType) {
        return selectTemplateByNotebookIdandTiemtype(notebookUuid, timeType);
    }

    /**
     * getTemplate and loadTemplate use selectDefaultTempByTimeType. queryTemplate instead narrows
     * by time and notebook through selectTemplateBy.
     */
    public TemplateModel getTemplate(int timeType) {
        return selectDefaultTempByTimeType(timeType);
    }

    public TemplateModel loadTemplate(int timeType) {
        return selectDefaultTempByTimeType(timeType);
    }

    public TemplateModel queryTemplate(String time, int timeType, String notebook_uuid) {
        return selectTemplateBy(time, timeType, notebook_uuid);
    }

    /**
     * Four names for selectTimeLineData, with only desc passed. queryNotes is overloaded by the
     * seven-argument form below, which uses selectNote.
     */
    public List<NoteModel> queryAllNotes(boolean desc) {
        return selectTimeLineData(desc);
    }

    public List<NoteModel> queryTimelineNotes(boolean desc) {
        return selectTimeLineData(desc);
    }

    public List<NoteModel> queryNotes(boolean desc) {
        return selectTimeLineData(desc);
    }

    public List<NoteModel> getNoteList(boolean desc) {
        return selectTimeLineData(desc);
    }

    /**
     * sortType goes into selectNoteDataByTimeType's second slot; getNotebookNotes is the same
     * call.
     */
    public List<NoteModel> getNotesByNotebook(String notebook_uuid, int sortType, boolean desc) {
        return selectNoteDataByTimeType(notebook_uuid, sortType, desc);
    }

    public List<NoteModel> getNotebookNotes(String notebook_uuid, int sortType, boolean desc) {
        return selectNoteDataByTimeType(notebook_uuid, sortType, desc);
    }

    /**
     * All three child getters, getChildrenWithMedia included, run selectNoteChildByID with the
     * same id.
     */
    public List<NoteChildModel> getChildNotes(String id) {
        return selectNoteChildByID(id);
    }

    public List<NoteChildModel> getNoteChildren(String id) {
        return selectNoteChildByID(id);
    }

    public List<NoteChildModel> getChildrenWithMedia(String id) {
        return selectNoteChildByID(id);
    }

    public LiveData<List<LabelModel>> getLabelLive(int type, boolean desc) {
        return selectLabel(type, desc);
    }

    /**
     * getLabels and loadLabels read selectFindYearData with no arguments, whereas getLabelLive
     * uses selectLabel.
     */
    public List<LabelModel> getLabels() {
        return selectFindYearData();
    }

    public List<LabelModel> loadLabels() {
        return selectFindYearData();
    }

    public List<TemplateTb> getAllTemplates() {
        return selectTemplateData();
    }

    public List<TemplateTb> queryTemplates() {
        return selectTemplateData();
    }

    /**
     * Uses selectTempByIsCustom, while getAllTemplates and queryTemplates use selectTemplateData,
     * so these three names reach two different queries.
     */
    public List<TemplateTb> getTemplates() {
        return selectTempByIsCustom();
    }

    /**
     * type, year, monthS, monthE, weekS, weekE and desc pass through in order; getRangeNotes and
     * queryNotesByTime make the same call.
     */
    public List<NoteModel> queryNotes(int type, String year, String monthS, String monthE, String weekS, String weekE, boolean desc) {
        return selectNote(type, year, monthS, monthE, weekS, weekE, desc);
    }

    public List<NoteModel> getRangeNotes(int type, String year, String monthS, String monthE, String weekS, String weekE, boolean desc) {
        return selectNote(type, year, monthS, monthE, weekS, weekE, desc);
    }

    public List<NoteModel> queryNotesByTime(int type, String year, String monthS, String monthE, String weekS, String weekE, boolean desc) {
        return selectNote(type, year, monthS, monthE, weekS, weekE, desc);
    }

    /**
     * These three share selectNoteByFind with a type. searchNotes and searchNotesByText use
     * selectNoteBySearch, which takes only key and desc.
     */
    public List<NoteModel> getFilteredNotes(int type, String key, boolean desc) {
        return selectNoteByFind(type, key, desc);
    }

    public List<NoteModel> getNotesByFilter(int type, String key, boolean desc) {
        return selectNoteByFind(type, key, desc);
    }

    public List<NoteModel> queryNotesByType(int type, String key, boolean desc) {
        return selectNoteByFind(type, key, desc);
    }

    public List<NoteModel> searchNotes(String key, boolean desc) {
        return selectNoteBySearch(key, desc);
    }

    public List<NoteModel> searchNotesByText(String key, boolean desc) {
        return selectNoteBySearch(key, desc);
    }

    public List<NoteImageTb> getNoteImages(String id) {
        return selectNoteImgs(id);
    }
}
