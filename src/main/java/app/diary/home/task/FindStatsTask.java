/*
 * Gathers diary statistics from the Room database and writes them into the views and adapters of
 * the fragment passed in. run() first issues a series of blocking reads: four hand-built
 * RoomSQLiteQuery reads of note and note_child, one query for the days that have diary entries,
 * and several DAO helper calls. Each result is kept in a local. Those locals are captured by an
 * anonymous Runnable posted through one of the fragment's image views, so every view change
 * happens after all reads have returned. The posted code works out the current and longest runs of
 * consecutive diary days, fills the counters with empty-state handling, arranges up to five recent
 * images in a six-slot grid, and hands lists to the fragment's adapters.
 */
package app.diary.home.task;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.diary.core.DateHelper;
import app.db.dao.LabelDaoImpl;
import app.db.dao.NoteDaoImpl;
import app.db.dao.NoteImageDaoImpl;

import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.model.NumModel;
import com.rallarex.peltavik.ui.home.fragment.FindFragment;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no state besides the fragment, so each run re-reads everything from the database and
 * rewrites the whole statistics section.
 */
public class FindStatsTask implements Runnable {
    /**
     * Supplies the Context for every database lookup and owns every view, adapter and loadImage
     * call used when results are shown.
     */
    public final FindFragment fragment;

    public FindStatsTask(FindFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads all statistics synchronously on the calling thread, then posts a single UI update; no
     * view is touched until every query has returned.
     */
    @Override
    public void run() {
        //日记数量
        NoteDaoImpl noteCountDao=(NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao();
        // count(*) yields one row even for an empty table, so noteCount is normally set; the
        // second argument 0 is the number of bind arguments.
        RoomSQLiteQuery noteCountQuery=RoomSQLiteQuery.acquire("select count(*) as num from note", 0);
        // Room's guard against issuing this blocking read inside a suspending transaction.
        noteCountDao.__db.assertNotSuspendingTransaction();
        Cursor noteCountCursor=DBUtil.query(noteCountDao.__db, noteCountQuery, false, null);
        // Assigned exactly once on each path because the posted Runnable captures it, and Java
        // only lets an anonymous class capture effectively final locals.
        NumModel noteCount;
        try {
            int numIndex=CursorUtil.getColumnIndexOrThrow(noteCountCursor, "num");
            if (noteCountCursor.moveToFirst()){
                noteCount=new NumModel();
                noteCount.setNum(noteCountCursor.getInt(numIndex));
            }else {
                noteCount=null;
            }
        } finally {
            // Runs even if the column lookup throws, so the cursor is always closed and the pooled
            // query object returned; each acquire must be paired with this release.
            noteCountCursor.close();
            noteCountQuery.release();
        }

        //网格数量
        NoteDaoImpl childCountDao=(NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao();
        // Same pattern as the note count, applied to note_child rows; the result feeds the grid
        // counter.
        RoomSQLiteQuery childCountQuery=RoomSQLiteQuery.acquire("select count(*) as num from note_child", 0);
        childCountDao.__db.assertNotSuspendingTransaction();
        Cursor childCountCursor=DBUtil.query(childCountDao.__db, childCountQuery, false, null);
        NumModel childCount;
        try {
            int numIndex=CursorUtil.getColumnIndexOrThrow(childCountCursor, "num");
            if (childCountCursor.moveToFirst()){
                childCount=new NumModel();
                childCount.setNum(childCountCursor.getInt(numIndex));
            }else {
                childCount=null;
            }
        } finally {
            childCountCursor.close();
            childCountQuery.release();
        }

        //字数
        NoteDaoImpl characterCountDao=(NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao();
        // ifnull turns the NULL that sum returns over an empty note_child table into 0, so with no
        // rows num is 0 rather than NULL.
        RoomSQLiteQuery characterCountQuery=RoomSQLiteQuery.acquire("select ifnull( sum(content_length),0)  num from note_child ", 0);
        characterCountDao.__db.assertNotSuspendingTransaction();
        Cursor characterCountCursor=DBUtil.query(characterCountDao.__db, characterCountQuery, false, null);
        NumModel characterCount;
        try {
            int numIndex=CursorUtil.getColumnIndexOrThrow(characterCountCursor, "num");
            if (characterCountCursor.moveToFirst()){
                characterCount=new NumModel();
                characterCount.setNum(characterCountCursor.getInt(numIndex));
            }else {
                characterCount=null;
            }
        } finally {
            characterCountCursor.close();
            characterCountQuery.release();
        }

        //开始日期
        NoteDaoImpl firstNoteDao=(NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao();
        // Fetches every time_type=1 note ordered by day but reads only the first row; that row's
        // day becomes the displayed start date.
        RoomSQLiteQuery firstNoteQuery=RoomSQLiteQuery.acquire("select *  from note where time_type=1 order by day", 0);
        firstNoteDao.__db.assertNotSuspendingTransaction();
        Cursor firstNoteCursor=DBUtil.query(firstNoteDao.__db, firstNoteQuery, false, null);
        NoteModel firstNote;
        try {
            // Every column index is resolved before the cursor moves, so a result lacking any of
            // these columns throws even when it has no rows.
            int noteUuidIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "note_uuid");
            int notebookUuidIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "notebook_uuid");
            int tempUuidIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "temp_uuid");
            int dayIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "day");
            int dayOrderIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "day_order");
            int timeTypeIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "time_type");
            int datediffDaysIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "datediff_days");
            int expressionIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "expression");
            int labelUuidIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "label_uuid");
            int createDeviceIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "create_device");
            int updateDeviceIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "update_device");
            int countryIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "country");
            int provinceIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "province");
            int cityIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "city");
            int locationDetailIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "localtion_detail");
            int latitudeIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "latitude");
            int longitudeIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "longitude");
            int sunriseIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "sunrise");
            int sunsetIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "sunset");
            int weatherIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "weather");
            int temperatureIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "temperature");
            int createTimeIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "create_time");
            int updateTimeIndex=CursorUtil.getColumnIndexOrThrow(firstNoteCursor, "update_time");
            // False when no time_type=1 note exists; firstNote is then null and the start-date
            // text is left as it was.
            if (firstNoteCursor.moveToFirst()){
                firstNote=new NoteModel();
                firstNote.setNote_uuid(firstNoteCursor.getString(noteUuidIndex));
                firstNote.setNotebook_uuid(firstNoteCursor.getString(notebookUuidIndex));
                firstNote.setTemp_uuid(firstNoteCursor.getString(tempUuidIndex));
                firstNote.setDay(firstNoteCursor.getString(dayIndex));
                firstNote.setDay_order(firstNoteCursor.getString(dayOrderIndex));
                firstNote.setTime_type(firstNoteCursor.getInt(timeTypeIndex));
                firstNote.setDatediff_days(firstNoteCursor.getInt(datediffDaysIndex));
                firstNote.setExpression(firstNoteCursor.getString(expressionIndex));
                firstNote.setLabel_uuid(firstNoteCursor.getString(labelUuidIndex));
                firstNote.setCreate_device(firstNoteCursor.getString(createDeviceIndex));
                firstNote.setUpdate_device(firstNoteCursor.getString(updateDeviceIndex));
                firstNote.setCountry(firstNoteCursor.getString(countryIndex));
                firstNote.setProvince(firstNoteCursor.getString(provinceIndex));
                firstNote.setCity(firstNoteCursor.getString(cityIndex));
                firstNote.setLocaltion_detail(firstNoteCursor.getString(locationDetailIndex));
                firstNote.setLatitude(firstNoteCursor.getString(latitudeIndex));
                firstNote.setLongitude(firstNoteCursor.getString(longitudeIndex));
                firstNote.setSunrise(firstNoteCursor.getString(sunriseIndex));
                firstNote.setSunset(firstNoteCursor.getString(sunsetIndex));
                firstNote.setWeather(firstNoteCursor.getString(weatherIndex));
                firstNote.setTemperature(firstNoteCursor.getString(temperatureIndex));
                firstNote.setCreate_time(firstNoteCursor.getString(createTimeIndex));
                firstNote.setUpdate_time(firstNoteCursor.getString(updateTimeIndex));
            }else {
                firstNote=null;
            }
        } finally {
            firstNoteCursor.close();
            firstNoteQuery.release();
        }

        //今天距1970年的天数
        DateHelper.getInstance();
        // Using UTC for both ends keeps the day count independent of the device's time zone.
        DateTimeZone zone=DateTimeZone.UTC;
        // Joda parses "1970" as the start of that year in the given zone, so today is the number
        // of whole UTC days since the epoch; for example, 1.5 days after the epoch gives 1.
        int today=Days.daysBetween(new DateTime("1970", zone), new DateTime(zone)).getDays();

        //有日记的天(按天数排序)
        NoteDaoImpl datediffDao=(NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao();
        // Returns each distinct datediff_days of time_type=1 notes up to today, in ascending
        // order. The group by collapses several notes on one day into one entry, so the list is
        // strictly increasing and a step of exactly 1 means consecutive days. Days after today are
        // excluded from streaks.
        RoomSQLiteQuery datediffQuery=RoomSQLiteQuery.acquire("select datediff_days as num  from note where time_type=1 and num<=? group by num order by num", 1);
        // Bind indexes are 1-based; this fills the single ? placeholder.
        datediffQuery.bindLong(1, today);
        datediffDao.__db.assertNotSuspendingTransaction();
        Cursor datediffCursor=DBUtil.query(datediffDao.__db, datediffQuery, false, null);
        List<NumModel> datediffs;
        try {
            int numIndex=CursorUtil.getColumnIndexOrThrow(datediffCursor, "num");
            // Pre-sized to the row count; the list stays empty rather than null when no notes
            // match.
            datediffs=new ArrayList<>(datediffCursor.getCount());
            while (datediffCursor.moveToNext()){
                NumModel numModel=new NumModel();
                numModel.setNum(datediffCursor.getInt(numIndex));
                datediffs.add(numModel);
            }
        } finally {
            datediffCursor.close();
            datediffQuery.release();
        }

        //地图数量
        NumModel mapNum=((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).countLocated();

        //照片数
        NumModel picNum=((NoteImageDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteImageDao()).countImageNotes();

        //标题数
        NumModel titleNum=((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).countChildTitles();

        //图片
        List<NoteImageTb> latestImages=((NoteImageDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteImageDao()).getLatestImages();

        //标题列表
        List topChildTitles=((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).getTopChildTitles();

        //心情列表
        List moods=((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).getLabelsByExpression();

        //标签列表
        List labelCounts=((LabelDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getLabelDao()).getLabelCounts();

        //年列表
        List years=((NoteDaoImpl) NoteDataBase.getDatabase(fragment.getContext()).getNoteDao()).getLabelsByDay();

        // View.post runs the block on the main thread, where Android requires view changes to
        // happen. The view chosen only serves as the way into that thread's message queue.
        this.fragment.mImgLeftTop.post(new Runnable() {
            @Override
            public void run() {
                //当前连续天数与最长连续天数
                if (datediffs==null){
                    fragment.mTxtLongNum.setText("0");
                    fragment.mTxtLongestNum.setText("0");
                }else {
                    ArrayList<Integer> breakIndexes=new ArrayList<>();
                    ArrayList<Integer> streakLengths=new ArrayList<>();
                    int size=datediffs.size();
                    // Records index i whenever the next day is not exactly one more, meaning the
                    // run ending at i breaks. The i!=size-1 test stops before the last element so
                    // get(i+1) stays in range. For example, days 10,11,12,15,16,20 give breaks at
                    // 2 and 4.
                    for (int i=0;i<datediffs.size()&&i!=datediffs.size()-1;i++){
                        if (datediffs.get(i+1).getNum()-datediffs.get(i).getNum()!=1){
                            breakIndexes.add(i);
                        }
                    }
                    // No break means every listed day is consecutive, so the longest run equals
                    // size (0 when empty), and the current run is size only if the last day is
                    // today.
                    if (breakIndexes.size()==0){
                        fragment.mTxtLongNum.setText("0");
                        if (size>0&&datediffs.get(size-1).getNum()==today){
                            fragment.mTxtLongNum.setText(""+size);
                        }
                        fragment.mTxtLongestNum.setText(""+size);
                    }else {
                        // Turns break indexes into run lengths. The first run has
                        // breakIndexes[0]+1 days, each later run spans from one break to the next,
                        // and the last run ends at size-1. For breaks 2 and 4 in six days this
                        // yields 3, then 4-2=2, then 5-4=1.
                        for (int i=0;i<breakIndexes.size();i++){
                            int end;
                            // With a single break, the first run and the closing run are both
                            // added in this same iteration.
                            if (breakIndexes.size()!=1){
                                if (i==0){
                                    streakLengths.add(breakIndexes.get(0)+1);
                                    end=breakIndexes.get(i+1);
                                }else if (i==breakIndexes.size()-1){
                                    end=datediffs.size()-1;
                                }else {
                                    end=breakIndexes.get(i+1);
                                }
                            }else {
                                streakLengths.add(breakIndexes.get(0)+1);
                                end=datediffs.size()-1;
                            }
                            // Each iteration adds the length of the run that starts right after
                            // break i.
                            streakLengths.add(end-breakIndexes.get(i));
                        }
                        fragment.mTxtLongNum.setText("0");
                        // The current streak counts only when the newest day is today; it is the
                        // run after the last break, size minus lastBreak minus 1, e.g. 6-4-1=1
                        // when day 20 is today.
                        if (size>0&&datediffs.get(size-1).getNum()==today){
                            fragment.mTxtLongNum.setText(""+(size-breakIndexes.get(breakIndexes.size()-1)-1));
                        }
                        // streakLengths has at least two entries here because a break was found,
                        // so max always has a value; for 3,2,1 it shows 3.
                        int longest=Collections.max(streakLengths);
                        fragment.mTxtLongestNum.setText(""+longest);
                    }
                }
                // A null count leaves the previous text in place rather than writing 0.
                if (noteCount!=null){
                    fragment.mTxtDiaryNum.setText(""+noteCount.getNum());
                }
                if (childCount!=null){
                    fragment.mTxtGridNum.setText(""+childCount.getNum());
                }
                if (characterCount!=null){
                    fragment.mTxtCharacterNum.setText(""+characterCount.getNum());
                }
                if (firstNote!=null){
                    fragment.mTxtStartdateDate.setText(""+firstNote.getDay());
                }
                // Null and zero are handled alike: the counter shows 0, the empty hint appears and
                // the arrow is hidden.
                if (mapNum!=null&&mapNum.getNum()>0){
                    fragment.mTxtMapNum.setText(""+mapNum.getNum());
                    fragment.mTxtMapEmpty.setVisibility(View.GONE);
                    fragment.mImgArrowMap.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtMapNum.setText("0");
                    fragment.mTxtMapEmpty.setVisibility(View.VISIBLE);
                    fragment.mImgArrowMap.setVisibility(View.GONE);
                }
                if (picNum!=null&&picNum.getNum()>0){
                    fragment.mTxtPicNum.setText(""+picNum.getNum());
                    fragment.mTxtPicEmpty.setVisibility(View.GONE);
                    fragment.mImgArrowPic.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtPicNum.setText("0");
                    fragment.mTxtPicEmpty.setVisibility(View.VISIBLE);
                    fragment.mImgArrowPic.setVisibility(View.GONE);
                }
                // The title row has no empty hint; only its arrow toggles.
                if (titleNum!=null&&titleNum.getNum()>0){
                    fragment.mTxtTitleNum.setText(""+titleNum.getNum());
                    fragment.mImgArrowTitle.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtTitleNum.setText("0");
                    fragment.mImgArrowTitle.setVisibility(View.GONE);
                }

                // The mood counter is the number of entries returned, not a sum of any per-entry
                // values.
                fragment.mTxtMoodNum.setText(""+moods.size());
                if (moods.size()>0){
                    fragment.mTxtMoodEmpty.setVisibility(View.GONE);
                    fragment.mImgArrowMood.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtMoodEmpty.setVisibility(View.VISIBLE);
                    fragment.mImgArrowMood.setVisibility(View.GONE);
                }

                fragment.mTxtLabelNum.setText(""+labelCounts.size());
                if (labelCounts.size()>0){
                    fragment.mTxtLabelEmpty.setVisibility(View.GONE);
                    fragment.mImgArrowLabel.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtLabelEmpty.setVisibility(View.VISIBLE);
                    fragment.mImgArrowLabel.setVisibility(View.GONE);
                }

                fragment.mTxtYearNum.setText(""+years.size());
                if (years.size()>0){
                    fragment.mTxtYearEmpty.setVisibility(View.GONE);
                    fragment.mImgArrowYear.setVisibility(View.VISIBLE);
                }else {
                    fragment.mTxtYearEmpty.setVisibility(View.VISIBLE);
                    fragment.mImgArrowYear.setVisibility(View.GONE);
                }

                {
                    ImageView  mImgLeftTop = fragment.mImgLeftTop;
                    ImageView  mImgLeftBottom = fragment.mImgLeftBottom;
                    ImageView  mImgRightTopLeft = fragment.mImgRightTopLeft;
                    ImageView  mImgRightTopRight = fragment.mImgRightTopRight;
                    ImageView  mImgRightBottomLeft = fragment.mImgRightBottomLeft;
                    ImageView  mImgRightBottomRight = fragment.mImgRightBottomRight;
                    // All six slots are hidden first, so with zero images, or fewer than an
                    // earlier run showed, no stale tiles stay visible.
                    mImgLeftTop.setVisibility(View.GONE);
                    mImgLeftBottom.setVisibility(View.GONE);
                    mImgRightTopLeft.setVisibility(View.GONE);
                    mImgRightTopRight.setVisibility(View.GONE);
                    mImgRightBottomLeft.setVisibility(View.GONE);
                    mImgRightBottomRight.setVisibility(View.GONE);
                    // One image fills only the top-left slot. LayoutParams are edited in place and
                    // kept across runs, so any weight not set in a branch keeps whatever an
                    // earlier run left.
                    if (latestImages.size()==1) {
                        mImgLeftTop.setVisibility(View.VISIBLE);
                        mImgLeftBottom.setVisibility(View.GONE);
                        mImgRightTopLeft.setVisibility(View.GONE);
                        mImgRightTopRight.setVisibility(View.GONE);
                        mImgRightBottomLeft.setVisibility(View.GONE);
                        mImgRightBottomRight.setVisibility(View.GONE);
                        fragment.loadImage(latestImages.get(0).getImage_url(),null,mImgLeftTop);
                    }else if (latestImages.size()==2){
                        mImgLeftTop.setVisibility(View.VISIBLE);
                        mImgLeftBottom.setVisibility(View.GONE);
                        mImgRightTopLeft.setVisibility(View.VISIBLE);
                        mImgRightTopRight.setVisibility(View.GONE);
                        mImgRightBottomLeft.setVisibility(View.GONE);
                        mImgRightBottomRight.setVisibility(View.GONE);

                        // Equal horizontal weights of 1 on the two visible tiles give them equal
                        // shares of their horizontal chain.
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImgLeftTop.getLayoutParams();
                        lp.horizontalWeight=1;
                        mImgLeftTop.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightTopLeft.getLayoutParams();
                        lp.horizontalWeight=1;
                        mImgRightTopLeft.setLayoutParams(lp);
                        fragment.loadImage(latestImages.get(0).getImage_url(),null,mImgLeftTop);
                        fragment.loadImage(latestImages.get(1).getImage_url(),null,mImgRightTopLeft);
                    }else if (latestImages.size()==3){
                        mImgLeftTop.setVisibility(View.VISIBLE);
                        mImgLeftBottom.setVisibility(View.GONE);
                        mImgRightTopLeft.setVisibility(View.VISIBLE);
                        mImgRightTopRight.setVisibility(View.GONE);
                        mImgRightBottomLeft.setVisibility(View.VISIBLE);
                        mImgRightBottomRight.setVisibility(View.GONE);

                        // Three images: the left tile sits beside two right-hand tiles, which
                        // share height through a vertical weight of 1 each.
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImgLeftTop.getLayoutParams();
                        lp.horizontalWeight=1;
                        mImgLeftTop.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightTopLeft.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightTopLeft.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightBottomLeft.getLayoutParams();
                        lp.verticalWeight=1;
                        mImgRightBottomLeft.setLayoutParams(lp);

                        fragment.loadImage(latestImages.get(0).getImage_url(),null,mImgLeftTop);
                        fragment.loadImage(latestImages.get(1).getImage_url(),null,mImgRightTopLeft);
                        fragment.loadImage(latestImages.get(2).getImage_url(),null,mImgRightBottomLeft);
                    }else if (latestImages.size()==4){
                        mImgLeftTop.setVisibility(View.VISIBLE);
                        mImgLeftBottom.setVisibility(View.VISIBLE);
                        mImgRightTopLeft.setVisibility(View.VISIBLE);
                        mImgRightTopRight.setVisibility(View.GONE);
                        mImgRightBottomLeft.setVisibility(View.VISIBLE);
                        mImgRightBottomRight.setVisibility(View.GONE);

                        // Four images: both left tiles and both right-left tiles are visible, each
                        // pair stacked with equal vertical weights.
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImgLeftTop.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgLeftTop.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgLeftBottom.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgLeftBottom.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightTopLeft.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightTopLeft.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightBottomLeft.getLayoutParams();
                        lp.verticalWeight=1;
                        mImgRightBottomLeft.setLayoutParams(lp);

                        fragment.loadImage(latestImages.get(0).getImage_url(),null,mImgLeftTop);
                        fragment.loadImage(latestImages.get(1).getImage_url(),null,mImgLeftBottom);
                        fragment.loadImage(latestImages.get(2).getImage_url(),null,mImgRightTopLeft);
                        fragment.loadImage(latestImages.get(3).getImage_url(),null,mImgRightBottomLeft);
                    }else if(latestImages.size()>=5){
                        mImgLeftTop.setVisibility(View.VISIBLE);
                        mImgLeftBottom.setVisibility(View.GONE);
                        mImgRightTopLeft.setVisibility(View.VISIBLE);
                        mImgRightTopRight.setVisibility(View.VISIBLE);
                        mImgRightBottomLeft.setVisibility(View.VISIBLE);
                        mImgRightBottomRight.setVisibility(View.VISIBLE);
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mImgLeftTop.getLayoutParams();
                        lp.horizontalWeight=2;
                        mImgLeftTop.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightTopLeft.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightTopLeft.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightTopRight.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightTopRight.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightBottomLeft.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightBottomLeft.setLayoutParams(lp);

                        lp = (ConstraintLayout.LayoutParams) mImgRightBottomRight.getLayoutParams();
                        lp.horizontalWeight=1;
                        lp.verticalWeight=1;
                        mImgRightBottomRight.setLayoutParams(lp);

                        fragment.loadImage(latestImages.get(0).getImage_url(),null,mImgLeftTop);
                        fragment.loadImage(latestImages.get(1).getImage_url(),null,mImgRightTopLeft);
                        fragment.loadImage(latestImages.get(2).getImage_url(),null,mImgRightTopRight);
                        fragment.loadImage(latestImages.get(3).getImage_url(),null,mImgRightBottomLeft);
                        fragment.loadImage(latestImages.get(4).getImage_url(),null,mImgRightBottomRight);
                    }
                }


                // The adapters receive the same list objects whose sizes were written to the
                // counters above, so counters and rows match.
                fragment.titleAdapter.setList(topChildTitles);
                fragment.moodAdapter.setList(moods);
                fragment.labelAdapter.setList(labelCounts);
                fragment.yearAdapter.setList(years);
            }
        });
    }
}
