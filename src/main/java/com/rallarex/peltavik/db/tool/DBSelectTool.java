/*
 * Reads notebooks, notes, templates, labels, images and audio through NoteDataBase's DAOs, and
 * returns them either as LiveData handed straight from a DAO or as plain lists built here. Most
 * methods first check NoteDataBase.getInstance(context) and return an empty holder or null when it
 * is missing. Several methods stitch results together: they load a note's or template's children,
 * then attach each child's image and audio lists by looking them up by child uuid. The timeline,
 * calendar, export-count and label/title searches build SQL text in a StringBuffer and bind the
 * user values as ? parameters through SimpleSQLiteQuery; the timeline and calendar queries read
 * their filter values from MkvTool. selectNoteByDate also writes: it folds duplicate notes for one
 * date into the first note, deletes the duplicates and saves the merged note through DBUpdateTool.
 */
package com.rallarex.peltavik.db.tool;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteAudioTb;
import com.rallarex.peltavik.db.entity.NoteBookTb;
import com.rallarex.peltavik.db.entity.NoteBookTempTb;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.db.entity.NoteTempRefTb;
import com.rallarex.peltavik.db.entity.TemplateChildTb;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.job.AddJobManager;
import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.model.NoteAudioModel;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteImageModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NoteNumByTimeTypeModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.model.TemplateAllModel;
import com.rallarex.peltavik.model.TemplateModel;
import com.rallarex.peltavik.tool.MkvTool;

import java.util.ArrayList;
import java.util.List;

public class DBSelectTool {
    /**
     * Kept only to fetch the NoteDataBase singleton on each call; no DAO reference is cached, so
     * every query looks the instance up again.
     */
    private Context context;

    /**
     * Used at the end of selectNoteByDate's duplicate merge to save the merged first note.
     */
    private DBUpdateTool updateTool;
    private DBAddTool addTool;

    public DBSelectTool(Context context) {
        this.context = context;
        updateTool = new DBUpdateTool(context);
        addTool = new DBAddTool(context);
    }

    /***
     * 查询所有手账本
     * @return
     */
    public LiveData<List<NoteBookTb>> selectAllNoteBook() {
        // LiveData is abstract, so the fallback is an empty anonymous subclass; it holds no value,
        // so observers are never called rather than receiving null.
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<List<NoteBookTb>>() {
            };
        }
        return NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBook();
    }

    /***
     * 查询所有手账本及其笔记数
     * @return
     */
    public LiveData<List<NoteBookModel>> selectAllNoteBookBy(int type, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<List<NoteBookModel>>() {
            };
        }
        // type picks the DAO query: 1 maps to the ByName query, 2 to ByCTime, 3 to ByNoteNum, and
        // desc picks the Desc variant; any other type leaves list null, and null is returned.
        LiveData<List<NoteBookModel>> list = null;
        if (!desc) {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByName();
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByCTime();
            } else if (type == 3) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByNoteNum();
            }
        } else {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByNameDesc();
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByCTimeDesc();
            } else if (type == 3) {
                list = NoteDataBase.getInstance(context).noteBookDao().selectAllNoteBookByNoteNumDesc();
            }
        }
        return list;
    }

    /***
     * 根据手账本Id查询手账本及其笔记数
     * @return
     */
    public LiveData<NoteBookModel> selectNoteBookNumById(String noteBookUuid) {
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<NoteBookModel>() {
            };
        }
        return NoteDataBase.getInstance(context).noteBookDao().selectNoteBookNumById(noteBookUuid);
    }

    /***
     * 根据时间类型 查询所有手账本及其笔记数
     * @return
     */
    public List<NoteBookModel> selecNoteBookByTimeType(int timeType) {
        if (NoteDataBase.getInstance(context) == null) {
            // An empty anonymous ArrayList subclass, so callers get an empty list rather than
            // null.
            return new ArrayList<NoteBookModel>() {
            };
        }
        return NoteDataBase.getInstance(context).noteBookDao().selecNoteBookByTimeType(timeType);
    }

    /***
     * 根据手账本Id查询使用模板
     * @param noteBookId
     * @return
     */
    public LiveData<List<NoteBookTempTb>> selectNoteBookTempByNoteBookId(String noteBookId) {
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<List<NoteBookTempTb>>() {
            };
        }
        return NoteDataBase.getInstance(context).noteBookTempDao().selectNoteBookTempByNoteBookId(noteBookId);
    }

    /***
     * 根据时间类型和时间、笔记本id查询一篇日记笔记内容
     * @param timeType
     * @param time
     * @return
     */
    public NoteModel selectNoteByDate(String time, int timeType, String notebook_uuid) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        // Stays null unless a first note is found; the merge below reads it as the first note's
        // children.
        List<NoteChildModel> list = null;
        // Several notes can match one date, time type and notebook; the first is kept as the
        // surviving note and any others are folded into it below.
        List<NoteModel> noteList = NoteDataBase.getInstance(context).noteDao().selectList(time, timeType, notebook_uuid);
        if (noteList != null && noteList.size() != 0) {
            NoteModel noteModel = noteList.get(0);
            if (noteModel != null) {
                // The children are attached to the note, then each child receives the images and
                // audio stored under its own child uuid.
                list = NoteDataBase.getInstance(context).noteChildDao().selectNoteChildByNoteId(noteModel.getNote_uuid());
                noteModel.setList(list);
                for (int i = 0; i < list.size(); i++) {
                    List<NoteImageTb> listImg = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(list.get(i).getNote_child_uuid());
                    List<NoteAudioTb> audioList = NoteDataBase.getInstance(context).noteAudioDao().selectNoteChildAudios(list.get(i).getNote_child_uuid());
                    list.get(i).setImgList(listImg);
                    list.get(i).setAudioList(audioList);
                }
            }
            // 同一日期存在多篇笔记时，把其余笔记的内容并入第一篇并删除其余笔记

            if (noteList.size() > 1) {
                // Starting at index 1 skips the surviving note itself.
                for (int i = 1; i < noteList.size(); i++) {
                    NoteModel model = noteList.get(i);
                    List<NoteChildModel> childList = NoteDataBase.getInstance(context).noteChildDao().selectNoteChildByNoteId(model.getNote_uuid());
                    // Children are paired by position, so merging happens only when both notes
                    // have the same number of children; otherwise the extra note is neither merged
                    // nor deleted.
                    if (list.size() == childList.size()) {
                        for (int j = 0; j < childList.size(); j++) {
                            NoteChildModel firest = list.get(j);
                            NoteChildModel sencode = childList.get(j);
                            // Content is copied only when the surviving child has empty HTML and
                            // the duplicate's has some, so text already in the first note is never
                            // overwritten; e.g. first child empty and second filled means text,
                            // length, HTML and no-image HTML are all taken from the second.
                            if (TextUtils.isEmpty(firest.getContent_h5()) && !TextUtils.isEmpty(sencode.getContent_h5())) {
                                firest.setContent(sencode.getContent());
                                firest.setContent_length(sencode.getContent_length());
                                firest.setContent_h5(sencode.getContent_h5());
                                firest.setContent_h5_noimg(sencode.getContent_h5_noimg());
                                // The duplicate child's images and audio are re-pointed in memory
                                // to the surviving note and child uuids, then replace that child's
                                // lists; they travel with noteModel into updateNote.
                                List<NoteImageTb> imgList = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(childList.get(j).getNote_child_uuid());
                                List<NoteAudioTb> audList = NoteDataBase.getInstance(context).noteAudioDao().selectNoteChildAudios(childList.get(j).getNote_child_uuid());
                                if (imgList != null && imgList.size() > 0) {
                                    for (int n = 0; n < imgList.size(); n++) {
                                        NoteImageTb imageTb = imgList.get(n);
                                        imageTb.setNote_uuid(noteModel.getNote_uuid());
                                        imageTb.setNote_child_uuid(firest.getNote_child_uuid());
                                    }
                                    firest.setImgList(imgList);
                                }
                                if (audList != null && audList.size() > 0) {
                                    for (int n = 0; n < audList.size(); n++) {
                                        NoteAudioTb audioTb = audList.get(n);
                                        audioTb.setNote_uuid(noteModel.getNote_uuid());
                                        audioTb.setNote_child_uuid(firest.getNote_child_uuid());
                                    }
                                    firest.setAudioList(audList);
                                }
                            }
                        }
                        // The delete comes after the copying, because the reads above still needed
                        // the duplicate's child, image and audio rows.
                        deleteNote(model.getNote_uuid());
                    }
                }
                // Runs once after the loop whenever more than one note matched, even if no child
                // content was copied.
                updateTool.updateNote(noteModel);
            }
            // The returned note carries its children with their image and audio lists attached.
            return noteModel;
        }
        return null;
    }

    /**
     * Removes the note row, its children, images and audio, and tells AddJobManager, passing the
     * same note uuid to each call; it does not check for a null database itself and is reached
     * only after selectNoteByDate has used the instance.
     */
    private void deleteNote(String noteId) {
        NoteDataBase.getInstance(context).noteDao().deleteNoteByNoteUuid(noteId);
        NoteDataBase.getInstance(context).noteChildDao().deleteNoteChildByUuid(noteId);
        NoteDataBase.getInstance(context).noteImageDao().deleteImageByNoteOrTempUuid(noteId);
        NoteDataBase.getInstance(context).noteAudioDao().deleteNoteAudioByNoteId(noteId);
        AddJobManager.getInstance().deleteNote(noteId);
    }

    /***
     * 根据时间和手账本id查询一篇日记笔记内容
     * @param time
     * @param notebook_uuid
     * @return
     */
    public NoteModel selectNoteByDayAndNoteBook(String time, String notebook_uuid) {
        if (NoteDataBase.getInstance(context) == null) {
            // Returns a blank NoteModel instead of null when the database is missing.
            return new NoteModel();
        }
        return NoteDataBase.getInstance(context).noteDao().selectNoteByDayAndNoteBook(time, notebook_uuid);
    }

    /***
     * 根据时间查询一篇日记笔记数量
     * @param time
     * @return
     */
    public NumModel selectNoteNumByDay(String time) {
        if (NoteDataBase.getInstance(context) == null) {
            return new NumModel();
        }
        return NoteDataBase.getInstance(context).noteDao().selectNoteNumByDay(time);
    }

    /***
     * 根据时间查询一篇日记笔记
     * @param time
     * @return
     */
    public List<NoteModel> selectNoteByDay(String time) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<>();
        }
        // false is passed as the sort-direction flag of the DAO query.
        return NoteDataBase.getInstance(context).noteDao().selectNoteByDay(time, false);
    }

    /***
     * 根据笔记本id和笔记日期类型查询模板数据
     * @param notebookUuid
     * @param timeType
     * @return
     */
    public LiveData<List<TemplateAllModel>> selectTemplateByNotebookIdandTiemtype(String notebookUuid, int timeType) {
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<List<TemplateAllModel>>() {
            };
        }
        return NoteDataBase.getInstance(context).noteDao().selectTemplateByNotebookIdandTiemtype(notebookUuid, timeType);
    }


    public TemplateModel selectDefaultTempByTimeType(int timeType) {
        // Default templates are found by their fixed title: 1 day, 2 week, 3 month, 4 year. The
        // database instance and the titled template must exist, since both are used here without
        // checks.
        String title = "";
        if (timeType == 1) {
            title = "默认日模板";
        } else if (timeType == 2) {
            title = "默认周模板";
        } else if (timeType == 3) {
            title = "默认月模板";
        } else if (timeType == 4) {
            title = "默认年模板";
        }
        TemplateModel temp = NoteDataBase.getInstance(context).templateDao().selectDefaultTempByTimeType(title);
        List<TemplateChildTb> listChild = NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(temp.getTemp_uuid());
        temp.setChildTbList(listChild);
        return temp;
    }

    /***
     * 根据笔记本ii、笔记日期、笔记日期类型查询笔记所对应的模板
     * @param time
     * @param timeType
     * @param notebook_uuid
     * @return
     */
    public TemplateModel selectTemplateBy(String time, int timeType, String notebook_uuid) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        // The ref row links a date, time type and notebook to a template uuid; a missing ref, or a
        // ref whose template is gone, makes the method return null.
        NoteTempRefTb noteTempRefTb = NoteDataBase.getInstance(context).noteTempRefDao().selectNoteTempRef(time, timeType, notebook_uuid);
        if (noteTempRefTb == null) {
            return null;
        }
        TemplateModel temClass = NoteDataBase.getInstance(context).templateDao().selectTemplateByUuid(noteTempRefTb.getTemp_uuid());
        if (temClass == null) {
            return null;
        }
        // The children are fetched with the ref's template uuid, the same key as the template
        // itself.
        List<TemplateChildTb> list = NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(noteTempRefTb.getTemp_uuid());
        temClass.setChildTbList(list);

        for (int i = 0; i < list.size(); i++) {
            // Template child images use the same image lookup as note children, keyed here by
            // temp_child_uuid.
            List<NoteImageTb> listImg = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(list.get(i).getTemp_child_uuid());
            list.get(i).setImgList(listImg);
        }

        return temClass;
    }

    /***
     * 根据时间段查询已有文字内容
     * @param start
     * @param end
     * @return
     */
    public List<NoteModel> selectNoteByData(String start, String end) {
        if (NoteDataBase.getInstance(context) == null) {
            // Returns null, not an empty list, when the database is missing.
            return null;
        }
        return NoteDataBase.getInstance(context).noteDao().selectDataByDate(start, end);
    }

    /***
     * 查询时间轴所有笔记
     * @param desc
     * @return
     */
    public List<NoteModel> selectTimeLineData(boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        // Saved filter settings from MkvTool: notebook, time type (0 means no filter), mood, label
        // and year.
        String diaryId = MkvTool.getFilterDiaryID();
        int timeType = MkvTool.getFilterType();
        String mood = MkvTool.getFilterMood();
        String labelId = MkvTool.getFilterLabelID();
        String year = MkvTool.getFilterYear();

        List<Object> args = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select n.*,l.label_title,nb.notebook_name from note n ");
        sb.append("left join label l on n.label_uuid=l.label_uuid ");
        sb.append("left join notebook nb on n.notebook_uuid=nb.notebook_uuid  ");
        // where 1=1 is added only when at least one filter is active, so each filter below can
        // start with and; with no filter the query has no where clause at all.
        if (!TextUtils.isEmpty(diaryId) || !TextUtils.isEmpty(mood) || !TextUtils.isEmpty(labelId) || !TextUtils.isEmpty(year) || timeType != 0) {
            sb.append(" where 1=1 ");
        }
        if (!TextUtils.isEmpty(diaryId)) {
            // Each value goes into args in the same order as its ?, because SimpleSQLiteQuery
            // binds them by position.
            sb.append(" and n.notebook_uuid=?  ");
            args.add(diaryId);
        }
        if (!TextUtils.isEmpty(mood)) {
            sb.append(" and n.expression=?  ");
            args.add(mood);
        }
        if (!TextUtils.isEmpty(labelId)) {
            sb.append(" and  n.label_uuid=?  ");
            args.add(labelId);
        }
        if (!TextUtils.isEmpty(year)) {
            // The year filter compares the first four characters of n.day, so day strings must
            // begin with the year.
            sb.append(" and  substr(n.day, 1, 4)=?   ");
            args.add(year);
        }
        if (timeType != 0) {
            // The time type is written into the SQL text, so it adds no entry to args and does not
            // shift the binding order.
            sb.append("and n.time_type=' " + timeType + "' ");
        }
        // Rows sort by day_order, with note_uuid breaking ties, and desc reverses both keys; with
        // desc true the tail reads order by n.day_order desc , n.note_uuid desc.
        sb.append(" order by n.day_order ");
        if (desc) {
            sb.append(" desc");
        }
        sb.append(" , n.note_uuid ");
        if (desc) {
            sb.append(" desc");
        }
        String sql = sb.toString();
        // args.toArray() supplies the bind values in the order the ? marks were appended.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args.toArray());
        return NoteDataBase.getInstance(context).noteDao().selectTimeLineDataBy(query);
    }

    /***
     * 查询批量导出数量
     * @param notebookUuid
     * @param timeType
     * @param mood
     * @param labelId
     * @param year
     * @return
     */
    public NumModel selectBatchExportDataNum(String notebookUuid, int timeType, String mood, String labelId, String year) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        List<Object> args = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        // Uses the same joins and filter building as the timeline query, but the filters come from
        // the parameters and only the row count is returned, so no order by is added.
        sb.append("select count(*) as num from note n ");
        sb.append("left join label l on n.label_uuid=l.label_uuid ");
        sb.append("left join notebook nb on n.notebook_uuid=nb.notebook_uuid  ");
        if (!TextUtils.isEmpty(notebookUuid) || !TextUtils.isEmpty(mood) || !TextUtils.isEmpty(labelId) || !TextUtils.isEmpty(year) || timeType != 0) {
            sb.append(" where 1=1 ");
        }
        if (!TextUtils.isEmpty(notebookUuid)) {
            sb.append(" and n.notebook_uuid=?  ");
            args.add(notebookUuid);
        }
        if (!TextUtils.isEmpty(mood)) {
            sb.append(" and n.expression=?  ");
            args.add(mood);
        }
        if (!TextUtils.isEmpty(labelId)) {
            sb.append(" and  n.label_uuid=?  ");
            args.add(labelId);
        }
        if (!TextUtils.isEmpty(year)) {
            sb.append(" and  substr(n.day, 1, 4)=?   ");
            args.add(year);
        }
        if (timeType != 0) {
            sb.append("and n.time_type=' " + timeType + "' ");
        }
        String sql = sb.toString();
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args.toArray());
        return NoteDataBase.getInstance(context).noteDao().selectDataNum(query);
    }

    /***
     * 查询列表笔记
     * @param desc
     * @return
     */
    public List<NoteModel> selectNoteDataByTimeType(String notebook_uuid, int sortType, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        // sortType and desc are passed through unchanged to the DAO.
        return NoteDataBase.getInstance(context).noteDao().selectNoteDataByTimeType(notebook_uuid, sortType, desc);
    }

    /***
     * 根据笔记id查询笔记内容
     * @param id
     * @return
     */
    public List<NoteChildModel> selectNoteChildByID(String id) {
        if (NoteDataBase.getInstance(context) == null) {
            return null;
        }
        // Each child of the note gets the images and audio stored under its child uuid before the
        // list is returned.
        List<NoteChildModel> noteChildList = NoteDataBase.getInstance(context).noteChildDao().selectNoteChildByNoteId(id);
        for (int i = 0; i < noteChildList.size(); i++) {
            List<NoteImageTb> listImg = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(noteChildList.get(i).getNote_child_uuid());
            List<NoteAudioTb> audioList = NoteDataBase.getInstance(context).noteAudioDao().selectNoteChildAudios(noteChildList.get(i).getNote_child_uuid());
            noteChildList.get(i).setImgList(listImg);
            noteChildList.get(i).setAudioList(audioList);
        }
        return noteChildList;
    }

    /***
     * 查询所有标签
     * @param type
     * @param desc
     * @return
     */
    public LiveData<List<LabelModel>> selectLabel(int type, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new LiveData<List<LabelModel>>() {
            };
        }
        // type 1 sorts by title, 2 by note count, and desc picks the Desc variant; any other type
        // returns null.
        LiveData<List<LabelModel>> list = null;
        if (!desc) {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).labelDao().selectLabelByTitle();
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).labelDao().selectLabelByNoteNum();
            }
        } else {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).labelDao().selectLabelByTitleDesc();
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).labelDao().selectLabelByNoteNumDesc();
            }
        }
        return list;
    }

    /***
     * 查找所有标签
     * @param type
     * @param desc
     * @return
     */
    public List<LabelModel> selectLabelByFind(int type, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<LabelModel>();
        }
        StringBuffer sb = new StringBuffer();
        // The left join keeps labels with no notes, which get num 0; count(distinct n.note_uuid)
        // counts each note once per label.
        sb.append(" select count(distinct n.note_uuid) num,l.* from label l ");
        sb.append(" left join note n on l.label_uuid=n.label_uuid ");
        sb.append(" group by l.label_uuid ");
        // type 1 sorts by title then count, type 2 by count then title, and desc applies to both
        // keys; any other type adds no order by.
        if (type == 1) {
            sb.append(" order by l.label_title ");
            if (desc) {
                sb.append(" desc");
            }
            sb.append(" , num ");
            if (desc) {
                sb.append(" desc");
            }
        } else if (type == 2) {
            sb.append(" order by num ");
            if (desc) {
                sb.append(" desc");
            }
            sb.append(" ,l.label_title ");
            if (desc) {
                sb.append(" desc");
            }
        }
        String sql = sb.toString();
        // The SQL holds no user values, so the query is built without bind arguments.
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        return NoteDataBase.getInstance(context).labelDao().selectLabelByFind(query);
    }

    /***
     * 查找所有标题
     * @param type
     * @param desc
     * @return
     */
    public List<LabelModel> selectTitleDatasByFind(int type, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<LabelModel>();
        }
        StringBuffer sb = new StringBuffer();
        // Groups child sections by title, skipping those with empty HTML content, and aliases the
        // title and count to label_title and num so the rows fill LabelModel; e.g. three filled
        // children titled X give one row with label_title X and num 3.
        sb.append("select note_child_title as label_title,count(1) as num from note_child where content_h5!='' group by note_child_title  ");
        if (type == 1) {
            sb.append(" order by label_title  ");
            if (desc) {
                sb.append(" desc");
            }
            sb.append(", num  ");
            if (desc) {
                sb.append(" desc");
            }
        } else if (type == 2) {
            sb.append(" order by num  ");
            if (desc) {
                sb.append(" desc");
            }
            sb.append(" ,label_title  ");
            if (desc) {
                sb.append(" desc");
            }
        }

        String sql = sb.toString();
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql);
        return NoteDataBase.getInstance(context).noteDao().selectTitleDatasByFind(query);
    }

    /***
     * 查询所有模板列表
     * @return
     */
    public List<TemplateTb> selectTemplateData() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<TemplateTb>();
        }
        // Each template gets its children, and each child gets the images stored under its
        // temp_child_uuid, so the query count grows with templates times children.
        List<TemplateTb> temp = NoteDataBase.getInstance(context).templateDao().selectAll();
        for (int i = 0; i < temp.size(); i++) {
            TemplateTb temModel = temp.get(i);
            List<TemplateChildTb> list = NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(temModel.getTemp_uuid());
            for (int j = 0; j < list.size(); j++) {
                List<NoteImageTb> bb = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(list.get(j).getTemp_child_uuid());
                list.get(j).setImgList(bb);
            }
            temModel.setChildTbList(list);
        }
        return temp;
    }

    /***
     * 查询系统模板列表
     * @return
     */
    public List<TemplateTb> selectTempByIsSystem() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<TemplateTb>();
        }
        // Same assembly as selectTemplateData, applied only to the list from selectTempByIsSystem.
        List<TemplateTb> temp = NoteDataBase.getInstance(context).templateDao().selectTempByIsSystem();
        for (int i = 0; i < temp.size(); i++) {
            TemplateTb temModel = temp.get(i);
            List<TemplateChildTb> list = NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(temModel.getTemp_uuid());
            for (int j = 0; j < list.size(); j++) {
                List<NoteImageTb> bb = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(list.get(j).getTemp_child_uuid());
                list.get(j).setImgList(bb);
            }
            temModel.setChildTbList(list);
        }
        return temp;
    }

    /***
     *  查询自定义模板列表
     * @return
     */
    public List<TemplateTb> selectTempByIsCustom() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<TemplateTb>();
        }
        // Same assembly as selectTemplateData, applied only to the list from selectTempByIsCustom.
        List<TemplateTb> temp = NoteDataBase.getInstance(context).templateDao().selectTempByIsCustom();
        for (int i = 0; i < temp.size(); i++) {
            TemplateTb temModel = temp.get(i);
            List<TemplateChildTb> list = NoteDataBase.getInstance(context).templateChildDao().selectTemplateByUuid(temModel.getTemp_uuid());
            for (int j = 0; j < list.size(); j++) {
                List<NoteImageTb> bb = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(list.get(j).getTemp_child_uuid());
                list.get(j).setImgList(bb);
            }
            temModel.setChildTbList(list);
        }
        return temp;
    }

    /***
     * 查询所有图片
     * @return
     */
    public List<NoteImageModel> selectAllPic() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<NoteImageModel>();
        }
        return NoteDataBase.getInstance(context).noteImageDao().selectAllPic();
    }

    public List<NoteModel> selectNote(int type, String year, String monthS, String monthE, String weekS, String weekE, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<NoteModel>();
        }
        // type 1 queries by day, passing year as the day key; 2 uses the week bounds; 3 uses the
        // month and week bounds; 4 uses the year; any other type returns null.
        List<NoteModel> list = null;
        if (type == 1) {
            list = NoteDataBase.getInstance(context).noteDao().selectNoteByDay(year, desc);
        } else if (type == 2) {
            list = NoteDataBase.getInstance(context).noteDao().selectNoteByWeek(year, weekS, weekE, desc);
        } else if (type == 3) {
            list = NoteDataBase.getInstance(context).noteDao().selectNoteByMonth(year, monthS, monthE, weekS, weekE, desc);
        } else if (type == 4) {
            list = NoteDataBase.getInstance(context).noteDao().selectNoteByYear(year, desc);
        }
        return list;
    }

    public List<NoteModel> selectNoteByCalendarData(int type, String date, String monthS, String monthE, String weekS, String weekE, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<NoteModel>();
        }
        // The same saved MkvTool filters as selectTimeLineData are applied on top of the calendar
        // range.
        String diaryId = MkvTool.getFilterDiaryID();
        int timeType = MkvTool.getFilterType();
        String mood = MkvTool.getFilterMood();
        String labelId = MkvTool.getFilterLabelID();
        String year = MkvTool.getFilterYear();

        List<Object> args = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        sb.append("select n.*,l.label_title,nb.notebook_name from note n left join label l on n.label_uuid=l.label_uuid left join notebook nb on n.notebook_uuid=nb.notebook_uuid");
        // type 1 matches one exact day; type 2 adds notes of time_type 1 whose day falls between
        // weekS and weekE, inclusive; type 3 adds time_type 2 notes within monthS..monthE and
        // time_type 1 notes within weekS..weekE; type 4 matches the year prefix.
        if (type == 1) {
            sb.append(" where n.day=? ");
            args.add(date);
        } else if (type == 2) {
            // The parentheses wrap the whole or group, so the and filters appended later narrow
            // every branch, not just the last one.
            sb.append(" where (n.day=? ");
            args.add(date);
            sb.append(" or (n.time_type=1 and n.day>=? and n.day <=?)) ");
            args.add(weekS);
            args.add(weekE);
        } else if (type == 3) {
            sb.append(" where (n.day=? ");
            args.add(date);
            // For type 3 the bind order is date, monthS, monthE, weekS, weekE, followed by any
            // filter values.
            sb.append(" or (n.time_type=2 and n.day>=? and n.day <=?) ");
            args.add(monthS);
            args.add(monthE);
            sb.append(" or (n.time_type=1 and n.day>=? and n.day <=?)) ");
            args.add(weekS);
            args.add(weekE);
        } else if (type == 4) {
            // For type 4, date holds a year that is compared with the first four characters of
            // n.day.
            sb.append(" where substr(n.day, 1, 4)=? ");
            args.add(date);
        }
        if (!TextUtils.isEmpty(diaryId)) {
            sb.append(" and n.notebook_uuid=?  ");
            args.add(diaryId);
        }
        if (!TextUtils.isEmpty(mood)) {
            sb.append(" and n.expression=?  ");
            args.add(mood);
        }
        if (!TextUtils.isEmpty(labelId)) {
            sb.append(" and  n.label_uuid=?  ");
            args.add(labelId);
        }
        if (!TextUtils.isEmpty(year)) {
            sb.append(" and  substr(n.day, 1, 4)=?   ");
            args.add(year);
        }
        if (timeType != 0) {
            sb.append("and n.time_type=' " + timeType + "' ");
        }
        sb.append(" order by n.day_order");
        if (desc) {
            sb.append(" desc");
        }
        sb.append(" , n.note_uuid");
        if (desc) {
            sb.append(" desc");
        }
        String sql = sb.toString();
        SimpleSQLiteQuery query = new SimpleSQLiteQuery(sql, args.toArray());
        return NoteDataBase.getInstance(context).noteDao().selectNoteByTimeTypeData(query);
    }

    public List<NoteModel> selectNoteByFind(int type, String key, boolean desc) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<NoteModel>();
        }
        List<NoteModel> list = null;
        // type 1 searches by grid title, 2 by mood, 3 by label uuid, 4 by year, and desc picks the
        // descending query; any other type returns null.
        if (desc) {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByGirdTitle(key, true);
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByMoodDesc(key);
            } else if (type == 3) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByLabelUuidDesc(key);
            } else if (type == 4) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByYear(key, true);
            }
        } else {
            if (type == 1) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByGirdTitle(key, false);
            } else if (type == 2) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByMood(key);
            } else if (type == 3) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByLabelUuid(key);
            } else if (type == 4) {
                list = NoteDataBase.getInstance(context).noteDao().selectNoteByYear(key, false);
            }
        }
        return list;
    }

    public List<NoteModel> selectNoteBySearch(String key, boolean desc) {
        // The key is wrapped in % signs for a substring LIKE match, e.g. tea becomes %tea%; the
        // database instance is used without a null check.
        return NoteDataBase.getInstance(context).noteDao().selectNoteBySearch("%" + key + "%", desc);
    }

    public List<NoteImageTb> selectNoteImgs(String id) {
        // id is a child uuid, the same key used when images are attached to note or template
        // children.
        return NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(id);
    }

    public List<NoteAudioTb> selectNoteAudios(String id) {
        return NoteDataBase.getInstance(context).noteAudioDao().selectNoteChildAudios(id);
    }

    public TemplateModel selectTemplateModel(String uuid, int timeType) {
        // The template and its children are both looked up by uuid and time type; tm is used
        // without a check, so a matching template must exist. Each child then gets its images by
        // temp_child_uuid.
        TemplateModel tm = NoteDataBase.getInstance(context).noteDao().selectTemplateByIdAndtype(uuid, timeType);
        List<TemplateChildTb> listChild = NoteDataBase.getInstance(context).noteDao().selectTemplateChild(uuid, timeType);
        tm.setChildTbList(listChild);

        for (int i = 0; i < listChild.size(); i++) {
            List<NoteImageTb> listImg = NoteDataBase.getInstance(context).noteImageDao().selectNoteChildImages(listChild.get(i).getTemp_child_uuid());
            listChild.get(i).setImgList(listImg);
        }
        return tm;
    }

    public List<LabelModel> selectFindYearData() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<>();
        } else {
            // A direct DAO result; only the missing-database case is handled here, with an empty
            // list.
            return NoteDataBase.getInstance(context).noteDao().selectFindYearData();
        }
    }

    public List<NoteNumByTimeTypeModel> selectNoteNumByTimeType(String notebookId) {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<>();
        } else {
            // Pass-through to the notebook-template DAO for per-time-type note counts of one
            // notebook.
            return NoteDataBase.getInstance(context).noteBookTempDao().selectNoteNumByTimeType(notebookId);
        }
    }

    public List<NoteAudioModel> selectNoteAudioAll() {
        if (NoteDataBase.getInstance(context) == null) {
            return new ArrayList<>();
        } else {
            // Pass-through returning every audio row, or an empty list when the database is
            // missing.
            return NoteDataBase.getInstance(context).noteAudioDao().selectAllAudio();
        }
    }
}
