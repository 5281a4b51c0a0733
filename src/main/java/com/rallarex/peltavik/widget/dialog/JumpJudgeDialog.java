/*
 * A bottom sheet that lists notebooks for one period, chosen by mType, and opens the matching
 * screen when a row is tapped. The caller sets the type, title, day, today count and list, and
 * setDatas may append a synthetic period row built from mType and mTitle. initView builds the
 * adapter once and later only swaps its items. Tapping the synthetic row opens a note list for the
 * whole period. Tapping a notebook looks up its note for mDay on a background executor, then on
 * the UI thread opens that note or, when none exists, the notebook's grid screen.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import com.rallarex.peltavik.model.NoteBookModel;
import com.rallarex.peltavik.model.NoteModel;
import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.tool.DateTool;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.LogTool;
import com.rallarex.peltavik.tool.MkvTool;
import com.rallarex.peltavik.ui.home.edit.DiaryGridActivity;
import com.rallarex.peltavik.widget.dialog.adapter.DiarySettingAdapter;

import java.util.Calendar;
import java.util.List;

public class JumpJudgeDialog extends BaseBottomDialog {
    private RecyclerView recyclerView;
    /**
     * This is the same list object that setDatas receives, so appending the synthetic row also
     * grows the caller's list.
     */
    private List<NoteBookModel> mDatas;
    /**
     * The period key's format depends on mType, as the split calls below read it: "yyyy-MM-dd" for
     * type 1, year and week joined by "W" for type 2, year and month joined by "-" for type 3, and
     * the year alone for type 4.
     */
    private String mDay;
    private String mTitle;
    /**
     * Values 1 to 4 map to the synthetic row ids inToday, checkWeek, checkMonth and checkYear in
     * getTodayModel; any other value gets a row with no id.
     */
    private int mType;
    /**
     * Today's count as a string. For type 1, only a non-empty value other than "0" makes setDatas
     * add the synthetic row.
     */
    private String mNum;
    /**
     * Day of month, set only by setTitle(long) and only for type 1.
     */
    private int day;
    private final DBSelectTool selectTool;
    private DiarySettingAdapter diarySettingAdapter;

    public JumpJudgeDialog(Activity context) {
        super(context);
        selectTool = new DBSelectTool(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_jump_judge;
    }

    @Override
    protected double getDialogHeightPercent() {
        return 0.44;
    }

    @Override
    protected String initTitle() {
        return mTitle;
    }

    @Override
    protected void initView() {

        setLeftIvMode(1);
        recyclerView = findViewById(R.id.rv_judge);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        LogTool.e("mDay", mDay);
        // The adapter is built only on the first initView, so the click listener is registered
        // once; later calls just push the current mDatas.
        if (null == diarySettingAdapter) {
            diarySettingAdapter = new DiarySettingAdapter(mContext, mDatas);
            // mNum is applied here because setTodayNum may have run before the adapter existed.
            diarySettingAdapter.updateTodayItem(mNum);
            recyclerView.setAdapter(diarySettingAdapter);

            diarySettingAdapter.setOnItemClickListener((index, model, isChecked) -> {
                // These four ids come only from getTodayModel, so a match means the synthetic
                // period row rather than a real notebook.
                if (TextUtils.equals(model.getNotebook_uuid(), "inToday")
                        || TextUtils.equals(model.getNotebook_uuid(), "checkWeek")
                        || TextUtils.equals(model.getNotebook_uuid(), "checkMonth")
                        || TextUtils.equals(model.getNotebook_uuid(), "checkYear")) {
                    toListDiaryDetail();
                } else {
                    // The note lookup queries the database, so it runs on the cpu executor;
                    // navigation then returns to the UI thread through runOnUiThread.
                    ThreadPoolManager.getInstance().cpuExecutor.execute(() -> {
                        NoteModel noteModel = selectTool.selectNoteByDayAndNoteBook(mDay, model.getNotebook_uuid());
                        mContext.runOnUiThread(() -> {
                            if (null != noteModel) {
                                JumpActivityTool.startDiaryDetailActivity(mContext, 1, mType, noteModel.getDay(),
                                        noteModel.getNotebook_uuid(), noteModel.getNote_uuid());
                            } else {
                                // There is no note for this notebook and mDay, so the notebook's
                                // grid screen opens instead.
                                toDiaryCellAct(model.getNotebook_uuid(), model.getCover_url());
                            }
                        });
                    });
                }
                // This runs right after the lookup is scheduled, so the dialog closes without
                // waiting for the result; the later navigation uses mContext, not this dialog.
                dismiss();
            });
        } else {
            diarySettingAdapter.setItems(mDatas);
        }
    }

    /**
     * Opens the note list for the whole period. Types 1 and 4 pass only mDay. Type 2 adds the
     * week's first and last day. Type 3 adds the week-of-year numbers and the month's first and
     * last day. Other mType values open nothing.
     */
    private void toListDiaryDetail() {

        Calendar calendar = Calendar.getInstance();

        switch (mType) {
            case 1:
            case 4:
                JumpActivityTool.startNoteListActivity(mContext, mTitle, mType, mDay, "", "", "", "");
                break;
            case 2: {
                // split[0] is the year and split[1] the week number; both must parse as integers,
                // or parseInt throws.
                String[] split = mDay.split("W");
                // The user's week-start setting decides both how the week number is counted and
                // which weekday the calendar lands on.
                calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
                calendar.set(Calendar.YEAR, Integer.parseInt(split[0]));
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(split[1]));
                calendar.set(Calendar.DAY_OF_WEEK, MkvTool.getWeekStart());

                String weekStartDay = DateTool.getInstance().formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd");
                // Six days after the first day is the seventh and last day of that week.
                Calendar nextDayDate = DateTool.getInstance().getNextDayDate(calendar.getTimeInMillis(), 6);
                String weekEndDay = DateTool.getInstance().formatDate(nextDayDate.getTimeInMillis(), "yyyy-MM-dd");

                JumpActivityTool.startNoteListActivity(mContext, mTitle, mType, mDay, "", "", weekStartDay, weekEndDay);
            }
            break;
            case 3: {
                String[] dayArr = mDay.split("-");
                String year = dayArr[0];
                String month = dayArr[1];
                calendar.set(Calendar.YEAR, Integer.parseInt(year));
                // Calendar months are zero-based, so a month string "05" becomes 4.
                calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1); // 设置为当月第一天
                // This is set before WEEK_OF_YEAR is read, so both week numbers follow the user's
                // week start.
                calendar.setFirstDayOfWeek(MkvTool.getWeekStart());
                int weekStartDayOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
                String monthFirstDay = DateTool.getInstance().formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd"); //当月第一天

                // 获取月份最后一天
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                int weekEndDayOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
                String monthLastDay = DateTool.getInstance().formatDate(calendar.getTimeInMillis(), "yyyy-MM-dd"); //当月最后一天
                LogTool.e("weekStartDayOfYear", weekStartDayOfYear + " weekEndDayOfYear:" + weekEndDayOfYear + " monthFirstDay:" + monthFirstDay + " monthLastDay:" + monthLastDay);

                JumpActivityTool.startNoteListActivity(mContext, mTitle, mType, mDay,
                        String.valueOf(weekStartDayOfYear), String.valueOf(weekEndDayOfYear), String.valueOf(monthFirstDay), String.valueOf(monthLastDay));
            }
            break;
            default:
                break;
        }
    }

    /**
     * Opens DiaryGridActivity for one notebook, with period extras keyed by mType: day millis for
     * 1, week year and week for 2, month year and month for 3, and the raw mDay for 4. Other types
     * send only the notebook id, cover and type.
     */
    private void toDiaryCellAct(String notebook_uuid, String cover_url) {
        Intent intent = new Intent(mContext, DiaryGridActivity.class);
        intent.putExtra("notebook_id", notebook_uuid);
        intent.putExtra("notebook_cover", cover_url);
        intent.putExtra("pager_type", mType);
        if (mType == 1) {
            // mDay is parsed back to epoch millis; the Calendar round trip passes the parsed value
            // on unchanged.
            long indexTimeMills = DateTool.getInstance().formatDate(mDay, "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(indexTimeMills);
            intent.putExtra("day_of_week_millis", calendar.getTimeInMillis());
        } else if (mType == 2) {
            String[] dayArr = mDay.split("W");
            intent.putExtra("week_year", dayArr[0]);
            intent.putExtra("week", dayArr[1]);
        } else if (mType == 3) {
            String[] dayArr = mDay.split("-");
            intent.putExtra("month_year", dayArr[0]);
            intent.putExtra("month", dayArr[1]);
        } else if (mType == 4) {
            intent.putExtra("year", mDay);
        }
        mContext.startActivity(intent);
    }

    /**
     * Only type 1 gets a formatted date title and a day of month; every other type gets an empty
     * title. Call this after setType, since mType picks the branch.
     */
    public void setTitle(long timeMills) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMills);
        day = 0;
        switch (mType) {
            case 1:
                day = calendar.get(Calendar.DATE);
                mTitle = DateTool.getInstance().formatDate(timeMills, "yyyy年MM月dd日");
                break;
            case 2:
            case 3:
            default:
                mTitle = "";
                break;
        }
        // recyclerView is assigned in initView, so non-null means the dialog is built and its
        // title must be pushed directly; before that, initTitle supplies mTitle.
        if (null != recyclerView) {
            super.setBaseTitle(mTitle);
        }
    }

    public void setTitle(String title) {
        mTitle = title;
        if (null != recyclerView) {
            super.setBaseTitle(mTitle);
        }
    }

    /**
     * Only type 1 derives a key from a timestamp. Other types clear mDay and need setDay(String)
     * instead.
     */
    public void setDay(long timeMills) {
        switch (mType) {
            case 1:
                mDay = DateTool.getInstance().formatDate(timeMills, "yyyy-MM-dd");
                break;
            case 2:
            case 3:
            default:
                mDay = "";
                break;
        }
    }

    public void setDay(String days) {
        mDay = days;
    }

    public void setType(int type) {
        mType = type;
    }

    @Override
    protected boolean isUseDialogPercent() {
        return true;
    }

    public void setDatas(List<NoteBookModel> datas) {
        mDatas = datas;
        // && binds tighter than ||, so types 2, 3 and 4 always get the synthetic row, while type 1
        // gets it only when mNum is non-empty and not "0". Set mType, mTitle and mNum before this
        // call, because the condition and getTodayModel read them.
        if (!TextUtils.isEmpty(mNum) && !TextUtils.equals(mNum, "0") || mType == 2 || mType == 3 || mType == 4) {
            mDatas.add(getTodayModel());
        }
        if (null != diarySettingAdapter) {
            diarySettingAdapter.setItems(mDatas);
        }
    }

    /**
     * The id set here is what the click handler checks. For types 2 to 4 the label embeds the
     * current mTitle, and other types get a model with no id or name.
     */
    private NoteBookModel getTodayModel() {
        NoteBookModel model = new NoteBookModel();
        if (mType == 1) {
            model.setNotebook_uuid("inToday");
            model.setNotebook_name("在今日");
        } else if (mType == 2) {
            model.setNotebook_uuid("checkWeek");
            model.setNotebook_name("查看" + mTitle);
        } else if (mType == 3) {
            model.setNotebook_uuid("checkMonth");
            model.setNotebook_name("查看" + mTitle);
        } else if (mType == 4) {
            model.setNotebook_uuid("checkYear");
            model.setNotebook_name("查看" + mTitle);
        }
        return model;
    }

    /**
     * Before the adapter exists, only the value is stored, and initView applies it later.
     */
    public void setTodayNum(String num) {
        mNum = num;
        LogTool.e("mNum", num);
        if (null != diarySettingAdapter) {
            diarySettingAdapter.updateTodayItem(mNum);
        }
    }
}
