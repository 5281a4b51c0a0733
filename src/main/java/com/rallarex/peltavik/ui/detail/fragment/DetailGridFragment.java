/*
 * Shows a pager of diary notes in grid form, keeping a date header and the host activity's weather
 * and more icons in step with the selected page. initData builds the pager adapter once, hooks
 * page changes and label or mood clicks, then jumps to the note named by the "showNoteUuid"
 * argument. Move, copy and refresh requests act on the note under the current pager position, read
 * through getCurrentNote. Repositories come from the hosting DiaryDetailActivity in onAttach, so
 * they stay null under any other host.
 */
package com.rallarex.peltavik.ui.detail.fragment;

import app.ui.dialog.DatePickerDialog;
import app.ui.dialog.DeleteConfirmDialog;
import app.ui.dialog.LabelDialog;
import app.ui.dialog.ManageDialog;
import app.ui.dialog.MoodDialog;
import app.ui.dialog.ShareNoteDialog;
import app.note.repo.NoteRepository;
import app.note.repo.NoteQueryRepository;
import app.note.repo.NoteUpdateRepository;
import app.note.repo.NotebookDeleter;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.NoteBuilder;
import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.tool.UUIDTool;
import app.detail.actions.GridExpressionPicker;
import app.detail.actions.GridLabelPicker;
import app.detail.actions.GridNoteClearTask;
import app.detail.actions.GridRemoveNoteTask;


import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.entity.NoteImageTb;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.detail.DiaryDetailActivity;
import com.rallarex.peltavik.ui.detail.fragment.adapter.DetailGridPagerAdapter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import app.common.text.util.StringUtils;

public class DetailGridFragment extends BaseFragment {
    /**
     * Page shown when no argument matches; initData always ends on this index or a matching note's
     * index.
     */
    public static final int DEFAULT_PAGE_INDEX = 0;
    public DiaryDetailActivity detailActivity;
    public List<NoteModel> noteList;
    public NoteRepository noteRepository;
    public NoteQueryRepository tagRepository;
    public NoteUpdateRepository diaryRepository;
    public NotebookDeleter imageRepository;
    /**
     * Only used by the first initData call; the final setCurrentItem in initData overrides it.
     */
    public int startPosition = DEFAULT_PAGE_INDEX;
    public ViewPager2 viewPager;
    public NoteModel currentNote;
    public TextView dateText;
    public TextView subtitleText;
    public DetailGridPagerAdapter pagerAdapter;
    public ShareNoteDialog pickerDialog;
    public DeleteConfirmDialog shareDialog;
    public ManageDialog dialogSelector;
    public LabelDialog labelDialog;
    public MoodDialog expressionDialog;
    public DatePickerDialog firstDialog;
    public DatePickerDialog secondDialog;
    public DeleteConfirmDialog moreMenuDialog;
    public StringBuilder builder;
    /**
     * Reused buffer for the two header texts of day notes; every page change that ends without its
     * own parts reads whatever this array last held, which starts as two null entries.
     */
    public final String[] displayStrings = new String[2];
    public Gson gson;


    @Override
    public void initData() {
        Bundle arguments = this.getArguments();
        String currentNoteUuid = arguments.getString("showNoteUuid");

        if (pagerAdapter != null) {
            pagerAdapter.setItems(noteList);
        } else {
            DetailGridPagerAdapter lv_adapter = new DetailGridPagerAdapter(getContext(), noteList);
            pagerAdapter = lv_adapter;
            viewPager.setAdapter(lv_adapter);
            viewPager.setCurrentItem(startPosition, false);
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    if (pagerAdapter != null) {
                        // Reads from the adapter's own list rather than noteList, since setItems
                        // may have replaced the data since the callback was made.
                        NoteModel item = pagerAdapter.items.get(position);
                        String logicDate = item.getDay();
                        int timeType = item.getTime_type();
                        String[] parts;
                        // Header parts by time type: 1 is a day key parsed as "yyyy-MM-dd", 2 a
                        // year and week split on "W", 3 a "yyyy-MM" month, 4 shown as is, anything
                        // else yields null.
                        if (timeType == 1) {
                            parts = new String[3];
                            long dayMillis = DateHelper.getInstance().parseMillis(logicDate, "yyyy-MM-dd");
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(dayMillis);
                            int year = calendar.get(Calendar.YEAR);
                            int month = calendar.get(Calendar.MONTH) + 1;
                            int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                            Calendar weekCalendar = Calendar.getInstance();
                            int weekStart = StringUtils.weekStart(weekCalendar, dayMillis);
                            // Index 0 to 6 from DAY_OF_WEEK, Sunday being 0; with week start 2 a
                            // Sunday (0) reads name 1, while a start other than 1 or 2 maps Sunday
                            // to name 6.
                            int weekdayIndex = weekCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                            String[] weekdayNames = getResources().getStringArray(2130903065);
                            // pick the weekday name according to the week start
                            String weekday = weekStart == 1 ? weekdayNames[weekdayIndex]
                                    : weekStart == 2 ? weekdayNames[weekdayIndex == 6 ? 0 : weekdayIndex + 1]
                                    : weekdayNames[weekdayIndex != 0 ? weekdayIndex - 1 : 6];
                            parts[0] = String.valueOf(dayOfMonth);
                            parts[1] = weekday;
                            parts[2] = StringUtils.concat(year, "\u5e74", month, "\u6708");
                        } else if (timeType == 2) {
                            parts = new String[3];
                            String[] yearAndWeek = logicDate.split("W");
                            String yearText = yearAndWeek[0];
                            String weekText = yearAndWeek[1];
                            Calendar calendar = Calendar.getInstance();
                            // Week fields are resolved with the preferred first weekday, so week
                            // numbers match the grouping used when the key was built.
                            calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                            calendar.set(Calendar.YEAR, Integer.parseInt(yearText));
                            calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(weekText));
                            calendar.set(Calendar.DAY_OF_WEEK, AppPrefs.getWeekStart());
                            String weekBegin = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                            String weekEnd = StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH).formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                            parts[0] = StringUtils.concat(weekText, "\u5468");
                            parts[1] = StringUtils.concat(weekBegin, "-", weekEnd);
                            parts[2] = logicDate;
                        } else if (timeType == 3) {
                            String[] yearAndMonth = logicDate.split("-");
                            String yearText = yearAndMonth[0];
                            // parseInt drops a leading zero ("07" becomes 7); splitting on the
                            // single space yields exactly two parts, month text then year.
                            parts = (Integer.parseInt(yearAndMonth[1]) + "\u6708 " + yearText).split(" ");
                        } else if (timeType == 4) {
                            parts = new String[]{logicDate};
                        } else {
                            parts = null;
                        }
                        Arrays.toString(parts);
                        if (parts != null) {
                            if (timeType != 1) {
                                if (timeType != 2 && timeType != 3 && timeType != 4) {
                                    parts = displayStrings;
                                }
                            } else {
                                // Year-and-month part plus day number forms text matching the
                                // escaped pattern below, which is reformatted to "yyyy/M/d" for
                                // the title.
                                String fullDate = parts[2] + parts[0];
                                String formattedDate = DateHelper.getInstance().formatMillis(
                                        DateHelper.getInstance().parseMillis(fullDate, "yyyy\u5e74M\u6708d"), "yyyy/M/d");
                                // Shortens the weekday name by swapping one escaped substring for
                                // another before it goes into the subtitle.
                                String shortWeekday = parts[1].replace("\u661f\u671f", "\u5468");
                                displayStrings[0] = formattedDate;
                                displayStrings[1] = shortWeekday;
                                parts = displayStrings;
                            }
                        } else {
                            parts = displayStrings;
                        }
                        // Single-part headers (type 4) clear the subtitle; a second part that is
                        // empty leaves the previous page's subtitle in place.
                        dateText.setText(parts[0]);
                        if (parts.length > 1) {
                            String subtitle = parts[1];
                            if (!TextUtils.isEmpty(subtitle)) {
                                subtitleText.setText(subtitle);
                            }
                        } else {
                            subtitleText.setText("");
                        }
                        // Pages with no note uuid have no stored note, so the more menu is hidden
                        // for them.
                        detailActivity.ivMore.setVisibility(TextUtils.isEmpty(item.getNote_uuid()) ? View.GONE : View.VISIBLE);
                        String weatherIconName;
                        // Only a stored day note (type 1) shows its own weather; empty pages and
                        // other period types show the weather from preferences.
                        if (TextUtils.isEmpty(item.getNote_uuid())) {
                            weatherIconName = AppPrefs.getWeather();
                        } else {
                            weatherIconName = item.getWeather();
                            if (item.getTime_type() != 1) {
                                weatherIconName = AppPrefs.getWeather();
                            }
                        }

                        detailActivity.ivWeather.setImageResource(NoteBuilder.getInstance().weatherIcon(weatherIconName));
                    }
                }
            });


            pagerAdapter.setOnPagerItemClickListener(new PagerClickHandler() {
                @Override
                public void onLabelClick() {
                    if (labelDialog == null) {
                        labelDialog = new LabelDialog(detailActivity);
                        labelDialog.setOnListener(new GridLabelPicker(DetailGridFragment.this));
                    }
                    String labelUuid = getCurrentNote().getLabel_uuid();
                    labelDialog.setSearchKey(labelUuid);
                    labelDialog.show();
                }

                @Override
                public void onExpressionClick() {
                    if (expressionDialog == null) {
                        expressionDialog = new MoodDialog(detailActivity);
                        expressionDialog.setOnListener(new GridExpressionPicker(DetailGridFragment.this));
                    }
                    String expression = getCurrentNote().getExpression();
                    expressionDialog.setSelectedMood(expression);
                    expressionDialog.show();
                }
            });
        }

        int targetIndex = DEFAULT_PAGE_INDEX;

        // Linear search for the requested note; with no uuid, no list or no match the pager stays
        // on the default index.
        if (!TextUtils.isEmpty(currentNoteUuid) && noteList != null) {
            for (int i = 0; i < noteList.size(); i++) {
                if (TextUtils.equals(noteList.get(i).getNote_uuid(), currentNoteUuid)) {
                    targetIndex = i;
                    break;
                }
            }
        }

        viewPager.setCurrentItem(targetIndex, false);
    }


    /**
     * Returns null before the adapter exists; otherwise the item at the pager's current position,
     * which callers then change in place.
     */
    public NoteModel getCurrentNote() {
        if (pagerAdapter != null) {
            return pagerAdapter.items.get(viewPager.getCurrentItem());
        }
        return null;
    }

    /**
     * Target key comes from the note's time type and the picked time, so a week note moves to the
     * week containing that time.
     */
    public final void moveNoteToDay(String notebookUuid, long selectedTimeMillis) {
        int timeType = getCurrentNote().getTime_type();
        String targetDay = NoteBuilder.getInstance().formatPeriodKey(timeType, selectedTimeMillis);
        // Cloned before the note uuid is blanked on the main-thread path, so the background task
        // still carries the original uuid.
        NoteModel currentNote = getCurrentNote().clone();

        // off the main thread: clear the page on the UI thread and move the note directly
        if (Thread.currentThread() != getActivity().getMainLooper().getThread()) {
            detailActivity.runOnUiThread(new GridNoteClearTask(this));
            // On a worker thread the move runs inline, while the page clearing is posted to the UI
            // thread.
            diaryRepository.moveNote(currentNote.getNote_uuid(), targetDay, currentNote.getTime_type(), notebookUuid);
        } else {

            if (pagerAdapter != null) {
                // Blanking the uuid turns the page into an empty slot at once; refreshPage then
                // rebinds it and tells the activity with empty values.
                pagerAdapter.items.get(viewPager.getCurrentItem()).setNote_uuid("");
                refreshPage("", "", true);
            }
            GridRemoveNoteTask task = new GridRemoveNoteTask(
                    this,
                    currentNote,
                    targetDay,
                    notebookUuid
            );
            ThreadPoolManager.getInstance().cpuExecutor.execute(task);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // Only request code 1 with an OK result triggers the rebind of the current page.
        if (1 == requestCode) {
            int currentItem = viewPager.getCurrentItem();
            if (pagerAdapter != null) {
                pagerAdapter.notifyItemChanged(currentItem);
            }
            // When the list view is hidden, it is set to the grid's index, so both pagers must
            // order their pages the same way. That page is rebound with the cells that the grid's
            // reload puts on the note both pagers share, which are not emptied here.
            Fragment listFragment = detailActivity.listFragment;
            if (listFragment != null && !listFragment.isVisible()) {
                DetailListFragment listFrag = detailActivity.listFragment;
                if (listFrag.viewPager != null && listFrag.pagerAdapter != null) {
                    listFrag.viewPager.setCurrentItem(currentItem);
                    listFrag.pagerAdapter.notifyItemChanged(currentItem);
                }
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = this.getActivity();
        // Fields are filled only for this host; elsewhere dialogs and repositories would stay
        // null.
        if (activity instanceof DiaryDetailActivity) {
            gson = new Gson();
            this.detailActivity = (DiaryDetailActivity) activity;
            tagRepository = detailActivity.moreHelper;
            diaryRepository = detailActivity.noteUpdateRepository;
            noteRepository = detailActivity.actionHelper;
            imageRepository = detailActivity.shareHelper;
        }
    }

    @Override
    public void initView(View view) {
        dateText = view.findViewById(R.id.tv_le_date_month);
        subtitleText = view.findViewById(R.id.tv_le_weekday);
        viewPager = view.findViewById(R.id.vp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_grid_diary_detail;
    }

    /**
     * Writes a full copy of the current note to notebook uuid at the period holding time; does
     * nothing when no page is current.
     */
    public final void copyNote(String uuid, long time) {
        NoteModel noteModel = getCurrentNote();
        if (noteModel == null) return;
        NoteModel newModel = noteModel.clone();
        String day = NoteBuilder.getInstance().formatPeriodKey(newModel.getTime_type(), time);
        newModel.setDay(day);
        // Sort order is derived from the period end of the new key, so the copy sorts with notes
        // of its target period.
        newModel.setDay_order(NoteBuilder.getInstance().periodEnd(newModel.getTime_type(), newModel.getDay()));
        newModel.setNotebook_uuid(uuid);
        // Fresh uuids for the note and each child keep the copy from overwriting the source rows;
        // images are relinked to both new ids.
        newModel.setNote_uuid(UUIDTool.createUUID());
        List<NoteChildModel> list = newModel.getList();
        for (NoteChildModel m : list) {
            m.setNote_uuid(newModel.getNote_uuid());
            m.setNote_child_uuid(UUIDTool.createUUID());
            List<NoteImageTb> imgList = m.getImgList();
            if (imgList != null && imgList.size() > 0) {
                for (NoteImageTb noteImageTb : imgList) {
                    noteImageTb.setNote_uuid(newModel.getNote_uuid());
                    // Uses the child's new uuid, which is why it is assigned before this inner
                    // loop.
                    noteImageTb.setNote_child_uuid(m.getNote_child_uuid());
                }
            }
        }
        noteRepository.addNoteAsync(newModel);
    }


    /**
     * Rebinds only the current page, then passes its index with uuid, sum and the added flag to
     * the activity so its own copy of the item follows.
     */
    public final void refreshPage(String uuid, String sum, boolean added) {
        if (pagerAdapter != null) {
            int currentItem = this.viewPager.getCurrentItem();
            pagerAdapter.notifyItemChanged(currentItem);
            detailActivity.updateNoteItem(currentItem, uuid, sum, added);
        }
    }

    /** The pager's click listener; the grid's item listeners reach this fragment through it. */
    public abstract class PagerClickHandler implements DetailGridPagerAdapter.OnPagerItemClickListener {
        /**
         * Gives subclasses built elsewhere a named handle on the owning fragment.
         */
        public final DetailGridFragment fragment = DetailGridFragment.this;
    }
}
