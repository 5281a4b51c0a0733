/*
 * Supplies a pager of diary periods that runs in both directions; pageType picks day, week, month
 * or year. getItemCount fixes a middle position as basePosition. onBindItemViewHolder turns a
 * position's distance from it into display labels and a date key, then queues an EditNoteLoader on
 * the CPU executor with those values and the page's views. Helper methods reach the first page
 * view attached to the pager's inner RecyclerView to append a note child or refill titles, and the
 * title methods format a position's period. Clicks on each page's action button and date title go
 * through one shared listener to a static PagerItemClickListener.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import app.note.repo.NoteQueryRepository;
import app.ui.edit.decoration.DiaryDetailListForwarder;
import app.ui.edit.decoration.DiaryDetailTextForwarder;
import app.ui.edit.decoration.EditNoteLoader;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.TemplateContentPicker;
import app.diary.core.ThreadPoolManager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;
import com.rallarex.peltavik.widget.DiaryDetailRichEditor;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.common.text.util.StringUtils;

public class EditListPagerAdapter extends BaseAdapter<NoteChildModel, RecyclerView.ViewHolder> {
    /**
     * The caller's list, held by reference as given to the constructor.
     */
    public final List<NoteChildModel> noteChildren;
    /**
     * Period kind: 1 day, 2 week, 3 month, 4 year, as labelled in getFullDateText; any other value
     * gives empty labels and an empty key when binding.
     */
    public final int pageType;
    public final NoteQueryRepository noteRepository;
    public final String noteUuid;
    public final Map<Integer, GridDiaryAdapter> gridAdapters;

    /**
     * Position bound most recently. onBindItemViewHolder records it after each bind; page offsets
     * are measured from basePosition.
     */
    public int lastBoundPosition;
    public final StringBuilder titleBuilder;
    public final StringBuilder contentBuilder;

    public final Object lock = new Object();
    public String pendingTitle = "";
    public String pendingContent = "";
    public boolean hasChanges = false;

    /**
     * Position treated as the current period. It is set in getItemCount, and onBindItemViewHolder
     * and the title helpers measure their offsets from it.
     */
    public int basePosition;

    /**
     * The base adapter gets null as its second argument, because the page count comes from the
     * getItemCount override and not from a list.
     */
    public EditListPagerAdapter(Activity context, String note_uuid, List<NoteChildModel> noteChildModels, int pageType) {
        super(context, null);

        this.pageType = pageType;
        noteUuid = note_uuid;
        noteChildren = noteChildModels;
        // Uses this.context, which the base constructor has already set, so this line must stay
        // after super.
        noteRepository = new NoteQueryRepository(this.context);
        gridAdapters = new HashMap<>();
        titleBuilder = new StringBuilder();
        contentBuilder = new StringBuilder();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same page holder, which is why onBindItemViewHolder can cast
        // without checking.
        return createPageHolder(parent);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageViewHolder pageHolder = (PageViewHolder) holder;

        // Offset from basePosition. For example, binding 1073741824 gives 1 however often it is
        // bound, and 1073741823 gives 0.
        int offset = position - basePosition;

        String dateString;
        String[] dates;

        // Each branch fills dates with the labels for the page and dateString with the key handed
        // to the loader.
        switch (pageType) {
            case 1: {
                dates = new String[3];
                long dayMillis = getDayMillis(offset);
                Calendar dayCalendar = Calendar.getInstance();
                int weekStart = StringUtils.weekStart(dayCalendar, dayMillis);
                // 0 for Sunday through 6 for Saturday, since Calendar.DAY_OF_WEEK runs from 1 to
                // 7.
                int dayIndex = dayCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                // Example of the index shift below: with weekStart 2, Saturday (dayIndex 6) wraps
                // to name 0 and Wednesday (3) reads name 4; with any weekStart other than 1 or 2,
                // Sunday (0) reads name 6 and Wednesday reads name 2.
                String[] weekNames = context.getResources().getStringArray(2130903065);
                // 按一周的起始日调整星期名称的下标
                String weekName = weekStart == 1 ? weekNames[dayIndex]
                        : weekStart == 2 ? weekNames[dayIndex == 6 ? 0 : dayIndex + 1] : weekNames[dayIndex != 0 ? dayIndex - 1 : 6];
                Calendar monthCalendar = Calendar.getInstance();
                monthCalendar.setTimeInMillis(dayMillis);
                int year = monthCalendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so 1 is added to get the month as shown to users.
                int month = monthCalendar.get(Calendar.MONTH) + 1;
                dates[0] = String.valueOf(monthCalendar.get(Calendar.DAY_OF_MONTH));
                dates[1] = weekName;
                dates[2] = StringUtils.concat(year, "年", month, "月");
                // Calls getDayMillis again with the same offset, so the key names the same day as
                // the labels above.
                dateString = DateHelper.getInstance().formatMillis(getDayMillis(offset), "yyyy-MM-dd");
                break;
            }
            case 2:
                Calendar weekCalendar = getWeekStartCalendar(offset);
                String weekDayDate = DateHelper.getInstance().formatMillis(weekCalendar.getTimeInMillis(), "yyyy/M/d");
                // Set before WEEK_OF_YEAR is read so that the week number follows the user's first
                // weekday.
                weekCalendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                String s = weekCalendar.get(Calendar.WEEK_OF_YEAR) + "周";

                Calendar weekEndCalendar = Calendar.getInstance();
                weekEndCalendar.setTimeInMillis(weekCalendar.getTimeInMillis());
                // Moves forward to the Saturday of the Sunday-based week; a start on Monday (2)
                // adds 5 days, and a start on Saturday adds 0.
                weekEndCalendar.add(Calendar.DAY_OF_WEEK, Calendar.SATURDAY - weekCalendar.get(Calendar.DAY_OF_WEEK));
                String s1 = DateHelper.getInstance().formatMillis(weekEndCalendar.getTimeInMillis(), "yyyy-MM-dd");
                String s2 = StringUtils.lastOf(7, weekCalendar, Calendar.DAY_OF_MONTH).formatMillis(weekCalendar.getTimeInMillis(), "yyyy/M/d");

                // Labels are the week number followed by 周, the start-to-end range, and the
                // end-week date followed by W.
                dates = new String[]{s, StringUtils.concat(weekDayDate, "-", s2), StringUtils.concat(s1, "W")};

                String weekDays = dates[0];
                String range = dates[1];
                // The week number is the text before 周; for example, "7周" gives 7.
                String temp = weekDays.substring(0, weekDays.indexOf("周"));
                String temp1 = weekDays.substring(0, weekDays.indexOf("周"));
                Integer temp2 = Integer.parseInt(temp);
                String[] strings = range.split("-");
                // Week 1 takes its year from the second half of the range, so a week 1 that starts
                // in late December is keyed to the following year; other weeks use the year of the
                // first half.
                if (temp2 == 1) {
                    String[] string = strings[1].split("/");
                    String s3 = string[0];
                    // Pads one-digit weeks, so week 7 gives the year, then W, then "07".
                    String title1 = StringUtils.concat(s3, "W", temp2 < 10 ? StringUtils.concatPair("0", temp1) : temp1);
                    dateString = title1;
                } else {
                    String[] string = strings[0].split("/");
                    String s3 = string[0];
                    String title1 = StringUtils.concat(s3, "W", temp2 < 10 ? StringUtils.concatPair("0", temp1) : temp1);
                    dateString = title1;
                }

                break;
            case 3:

                Calendar calendar = DateHelper.getInstance().addMonths(offset);
                String monthYearDate = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "M月 yyyy");

                // Splitting "M月 yyyy" on the space gives the month with 月 and the year; these two
                // parts become the labels.
                String[] monthString = monthYearDate.split(" ");
                dates = monthString;
                String monthName = monthString[0];
                String yearName = monthString[1];
                String monthYear = monthName.substring(0, monthName.indexOf("月"));
                // Builds a year-month key with a zero-padded month; for example, "3月" yields the
                // year, a dash and "03".
                monthYear = StringUtils.concat(yearName, "-", Integer.parseInt(monthYear) < 10 ? StringUtils.concatPair("0", monthYear) : monthYear);
                dateString = monthYear;

                break;
            case 4:
                // The year text from DateHelper serves as both the only label and the key.
                String t = DateHelper.getInstance().yearOffsetString(offset);
                dates = new String[]{t};
                dateString = t;
                break;
            default:
                dates = new String[0];
                dateString = "";
                break;
        }

        RecyclerView gridList = pageHolder.gridList;

        // True only for the page at basePosition itself.
        boolean isCurrentDate = offset == 0;

        // Each bind starts with the editor shown and the grid hidden, so a recycled holder does
        // not carry over the previous page's visibility.
        pageHolder.richEditor.setVisibility(View.VISIBLE);
        pageHolder.gridList.setVisibility(View.GONE);

        pageHolder.actionButton.setOnClickListener(this.itemClickListener3);
        pageHolder.dateTitle.setOnClickListener(this.itemClickListener3);

        // The work runs on the CPU pool instead of the bind call; the loader gets the adapter,
        // both date values, the holder, its grid and the bound position.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new EditNoteLoader(this, dateString, dates, pageHolder, gridList, isCurrentDate, position));
        // Updated after the loader is queued.
        lastBoundPosition = position;
    }

    /**
     * Static, so a listener set through any instance replaces it for every instance.
     */
    public static PagerItemClickListener pagerItemClickListener;

    /**
     * One listener serves both the action button and the date title; it dispatches on the clicked
     * view's id.
     */
    public final View.OnClickListener itemClickListener3 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.date: {
                    // Every case returns without acting while no listener is set.
                    if (pagerItemClickListener == null) {
                        return;
                    }
                    pagerItemClickListener.onDateClick();
                    break;
                }
                case 2131362573: {
                    if (pagerItemClickListener == null) {
                        return;
                    }
                    // Passes pageType so the receiver knows which period kind the click came from.
                    pagerItemClickListener.onAddClick(pageType);
                    break;
                }
                case 2131362678: {
                    if (pagerItemClickListener == null) {
                        return;
                    }
                    pagerItemClickListener.onEditClick(pageType);
                    break;
                }
                // This is the id that PageViewHolder looks up for actionButton, so a tap on that
                // button reports onCloseClick.
                case 2131362575: {
                    if (pagerItemClickListener == null) {
                        return;
                    }
                    pagerItemClickListener.onCloseClick();
                    break;
                }
            }
        }
    };

    /**
     * Adds a child with a random template title for this pageType to the grid of the first
     * attached page. It takes the note uuid from that page's tag and returns the new model, or
     * null when the tag is not a NoteModel or no grid adapter is found.
     */
    public NoteChildModel appendNoteChild(ViewPager2 viewPager) {
        String randomNoteTitle = TemplateContentPicker.getInstance(this.context).getRandomContent(this.pageType);

        GridDiaryAdapter gridAdapter = getCurrentGridAdapter(viewPager);
        RecyclerView recyclerView = (RecyclerView) viewPager.getChildAt(0);
        ViewGroup viewGroup = (ViewGroup) recyclerView.getChildAt(0);

        Object tag = viewGroup.getTag();

        NoteModel noteModel = null;
        if (tag instanceof NoteModel)
            noteModel = (NoteModel) tag;

        if (noteModel != null) {
            String note_uuid = noteModel.getNote_uuid();


            return gridAdapter != null ? gridAdapter.addNoteChild(randomNoteTitle, note_uuid) : null;
        }

        return null;
    }

    /**
     * Reaches the pager's inner RecyclerView (child 0), then its first attached page, and treats
     * the page's last child as the grid list. It returns null when that child is null, for example
     * on a page with no children.
     */
    public final GridDiaryAdapter getCurrentGridAdapter(ViewPager2 viewPager2) {
        RecyclerView recyclerView = (RecyclerView) viewPager2.getChildAt(0);
        ViewGroup viewGroup = (ViewGroup) recyclerView.getChildAt(0);

        RecyclerView childAt = (RecyclerView) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        return childAt != null ? (GridDiaryAdapter) childAt.getAdapter() : null;
    }

    /**
     * Start of today shifted by offset days; for example, -1 gives the start of yesterday.
     */
    public final long getDayMillis(int offset) {
        Calendar today = DateHelper.getInstance().startOfToday();
        today.add(Calendar.DATE, offset);
        return today.getTimeInMillis();
    }

    public PageViewHolder createPageHolder(ViewGroup parent) {
        return new PageViewHolder(this.generateView2(R.layout.rv_1, parent));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE / 2, so pages extend in both directions. Every call sets
        // basePosition, the fixed reference for offsets, and resets lastBoundPosition.
        basePosition = 1073741823;
        lastBoundPosition = basePosition;
        return Integer.MAX_VALUE; // 虚拟的无限页数，从中间位置开始
    }

    /**
     * Formats the first day of the period at this position. Year pages shift the current moment by
     * whole years, so their month and day come from today. For any other pageType, dateMillis
     * stays 0.
     */
    public String getFullDateText(int position) {
        int i = position - basePosition;

        long dateMillis = 0;

        switch (pageType) {
            case 1: { // 日
                dateMillis = getDayMillis(i);
                break;
            }
            case 2: { // 周
                Calendar calendar = getWeekStartCalendar(i);
                dateMillis = calendar.getTimeInMillis();
                break;
            }
            case 3: { // 月
                Calendar calendar = DateHelper.getInstance().addMonths(i);
                dateMillis = calendar.getTimeInMillis();
                break;
            }
            case 4: { // 年
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, i);
                dateMillis = calendar.getTimeInMillis();
                break;
            }
            default:
                break;
        }

        return DateHelper.getInstance().formatMillis(dateMillis, "yyyy年MM月dd日");
    }

    public String getMonthTitle(int position) {
        int i = position - basePosition;
        // The month is shifted by the position's offset from basePosition through
        // DateHelper.addMonths.
        Calendar calendar = DateHelper.getInstance().addMonths(i);

        return DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月");
    }

    /**
     * Returns the year, 年, a two-digit week number and 周; for example, week 5 gives "年05周" after
     * the year. The week number is counted from the user's first weekday.
     */
    public String getWeekTitle(int position) {
        int i = position - basePosition;

        Calendar calendar = getWeekStartCalendar(i);

        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);

        // The year comes from the week's start date, so a week that starts in December reports
        // that year.
        return weekOfYear < 10 ? calendar.get(Calendar.YEAR) + "年0" + weekOfYear + "周" :
                calendar.get(Calendar.YEAR) + "年" + weekOfYear + "周";
    }

    public String getYearTitle(int position) {
        int i = position - basePosition;

        Calendar calendar = Calendar.getInstance();
        // Shifts the current moment by the offset in years; only the year is formatted.
        calendar.add(Calendar.YEAR, i);
        long dateMillis = calendar.getTimeInMillis();

        return DateHelper.getInstance().formatMillis(dateMillis, "yyyy年");
    }

    /**
     * Mutates the calendar from weekCalendar and returns it. It goes back to the most recent
     * weekStart day; for example, weekStart 2 on a Thursday (5) adds -3 days, on a Sunday (1) -6.
     */
    public final Calendar getWeekStartCalendar(int i) {
        Calendar calendar = DateHelper.getInstance().weekCalendar(i);
        DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
        Calendar weekStartCalendar = calendar;
        int weekStart = AppPrefs.getWeekStart();
        // The numerator is always between -13 and -1, and Java's % keeps the dividend's sign, so
        // the result is between -6 and 0; the calendar never moves forward, and it stays put when
        // it is already on weekStart.
        int daysToSubtract = (weekStart - calendar.get(Calendar.DAY_OF_WEEK) - 7) % 7;
        weekStartCalendar.add(Calendar.DATE, daysToSubtract);
        return weekStartCalendar;
    }

    /**
     * Refills placeholder titles on the first attached page's grid. It does nothing when no grid
     * adapter is found.
     */
    public void refreshNoteTitles(ViewPager2 viewPager2) {

        GridDiaryAdapter gridAdapter = getCurrentGridAdapter(viewPager2);

        if (gridAdapter == null)
            return;

        // Must run before applyTitles, because it fills the selectedIndexes list that applyTitles
        // walks.
        int selectIndex = gridAdapter.collectEditableIndexes();

        // Requests one random template per recorded index; applyTitles pairs the titles with those
        // indexes by list position.
        List<String> noteTitles = TemplateContentPicker.getInstance(this.context).getRandomContents(this.pageType, selectIndex);

        noteTitles.toString();

        gridAdapter.applyTitles(noteTitles);
    }

    /**
     * Writes the static field, so the listener applies to every adapter instance.
     */
    public void setOnPagerItemClickListener(PagerItemClickListener listener) {
        pagerItemClickListener = listener;
    }

    public interface PagerItemClickListener {

        void onDateClick();
        void onAddClick(int pageType);
        void onTitleChanged(String title);

        void onContentChanged(String text, List<DiaryDetailRichEditor.StyleType> styles);
        void onEditClick(int pageType);
        void onCloseClick();
    }

    /**
     * Holds one page's views. Every holder's editor reports to the same forwarder singletons.
     */
    public static class PageViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView gridList;

        public final TextView dateTitle;
        public final ImageView actionButton;

        public final TextView weekTitle;
        public final TextView subTitle;

        public final DiaryDetailRichEditor richEditor;

        public final TextView countLabel;
        public final TextView countValue;
        public final Group emptyGroup;

        public static final int defaultFlag = 0;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);

            gridList = itemView.findViewById(2131362077);
            actionButton = itemView.findViewById(2131362575);
            dateTitle = itemView.findViewById(2131363420);
            weekTitle = itemView.findViewById(2131362445);
            subTitle = itemView.findViewById(2131362444);
            countLabel = itemView.findViewById(2131363593);
            countValue = itemView.findViewById(2131363594);
            emptyGroup = itemView.findViewById(2131362442);
            richEditor = itemView.findViewById(2131362095);

            richEditor.setOnTextChangeListener(DiaryDetailTextForwarder.INSTANCE);
            richEditor.setOnDecorationChangeListener(DiaryDetailListForwarder.INSTANCE);
        }
    }


}
