/*
 * Drives a ViewPager2 of date pages that scrolls practically without end both ways, with one page
 * per day, week, month or year depending on gridType. getItemCount fixes the anchor at
 * Integer.MAX_VALUE / 2. bindItem turns each position's offset from that anchor into page titles
 * and a date key, then hands them with the page's views to a GridNoteLoader on the CPU thread
 * pool. The title getters apply the same offset arithmetic to a given position. getCurrentChild
 * and loadNotes reach into the first attached page view to find its inner GridDiaryAdapter, and
 * header clicks are routed to an OnPagerItemClickListener by view id.
 */
package com.rallarex.peltavik.ui.home.edit.fragment.adapter;

import app.note.repo.NoteQueryRepository;
import app.diary.core.AppPrefs;
import app.diary.core.DateHelper;
import app.diary.core.TemplateContentPicker;
import app.diary.core.ThreadPoolManager;
import app.ui.edit.decoration.GridNoteLoader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.NoteChildModel;
import com.rallarex.peltavik.model.NoteModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.common.text.util.StringUtils;

public class DiaryGridPagerAdapter extends BaseAdapter {
    /**
     * Selects the page period: 1 day, 2 week, 3 month, 4 year. Any other value binds pages with no
     * titles and an empty date key.
     */
    public final int gridType;
    /**
     * Reset to the anchor by getItemCount and overwritten by each bind, so it holds the latest
     * position bound since the last count query.
     */
    public int lastPosition;
    public final List<NoteChildModel> childModels;
    public final NoteQueryRepository dbHelper;
    public final Map<Integer, GridDiaryAdapter> gridAdapters;
    public final Activity activity;
    public final String uid;
    public final Object lock = new Object();
    public final int pageCount;
    public String searchText = "";
    public String filterText = "";
    public OnPagerItemClickListener listener;
    public boolean isLoading = false;
    /**
     * Anchor position for offset 0. It is assigned only in getItemCount, so it is 0 until that
     * method has run.
     */
    public int basePosition;

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        // Effectively endless paging, starting from the middle position
        basePosition = Integer.MAX_VALUE / 2;
        lastPosition = Integer.MAX_VALUE / 2;
        // With Integer.MAX_VALUE pages and the anchor at 1073741823, there are about a billion
        // pages on either side, and position minus anchor always stays within int range.
        return Integer.MAX_VALUE;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        DiaryGridViewHolder gridHolder = (DiaryGridViewHolder) holder;
        // With basePosition 1073741823, position 1073741825 gives diff 2. That is two days, weeks,
        // months or years ahead; diff 0 is the anchor page.
        int diff = position - basePosition;
        Calendar calendar;
        String dateStr = "";
        String[] titles;
        switch (gridType) {
            case 1:
                titles = new String[3];
                long dayMillis = getDateMillis(diff);
                Calendar weekCalendar = Calendar.getInstance();
                int weekStart = StringUtils.weekStart(weekCalendar, dayMillis);
                int dayIndex = weekCalendar.get(Calendar.DAY_OF_WEEK) - 1;
                String[] weekNames = context.getResources().getStringArray(R.array.choose_week);
                // dayIndex runs from 0 for Sunday to 6 for Saturday, and the lookup shifts it by
                // the week start that StringUtils.weekStart reports. For a Sunday, weekStart 1
                // picks weekNames[0], weekStart 2 picks weekNames[1] and any other value picks
                // weekNames[6].
                String week = weekStart == 1 ? weekNames[dayIndex]
                    : weekStart == 2 ? weekNames[dayIndex == 6 ? 0 : dayIndex + 1]
                    : weekNames[dayIndex != 0 ? dayIndex - 1 : 6];
                calendar = Calendar.getInstance();
                calendar.setTimeInMillis(dayMillis);
                String curDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                // A day page has three titles: the day of month, the weekday name and a year-month
                // label.
                titles[0] = curDay;
                titles[1] = week;
                titles[2] = StringUtils.concat(year, "年", month, "月");
                // Day pages use the yyyy-MM-dd form of the same day as their key.
                dateStr = DateHelper.getInstance()
                    .formatMillis(getDateMillis(diff), "yyyy-MM-dd");
                break;
            case 2:
                titles = new String[3];
                calendar = getWeekCalendar(diff);
                String start = DateHelper.getInstance()
                    .formatMillis(calendar.getTimeInMillis(), "yyyy/M/d");
                // The week start is set after the start date has been formatted. It therefore
                // affects the WEEK_OF_YEAR read below, not the start text.
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                String curWeek = calendar.get(Calendar.WEEK_OF_YEAR) + "周";
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(calendar.getTimeInMillis());
                // Moves forward to DAY_OF_WEEK 7 (Saturday): a Wednesday (4) advances 3 days and a
                // Saturday stays where it is.
                endCalendar.add(Calendar.DAY_OF_WEEK, 7 - calendar.get(Calendar.DAY_OF_WEEK));
                String end = DateHelper.getInstance()
                    .formatMillis(endCalendar.getTimeInMillis(), "yyyy-MM-dd");
                start = StringUtils.concat(start, "-", StringUtils.lastOf(7, calendar, Calendar.DAY_OF_MONTH)
                    .formatMillis(calendar.getTimeInMillis(), "yyyy/M/d"));
                titles[0] = curWeek;
                titles[1] = start;
                // The third title is the week's end date in yyyy-MM-dd followed by W.
                titles[2] = end + "W";
                int firstIndex = curWeek.indexOf("周");
                String weekNum = curWeek.substring(0, firstIndex);
                int weekNo = Integer.parseInt(weekNum);
                String[] s = start.split("-");
                // The key is a year, then W, then a two-digit week number, so week 5 gives W05 and
                // week 12 gives W12. The year is read from the part of start before the dash,
                // except in week 1, where it is read from the part after the dash.
                dateStr = s[weekNo == 1 ? 1 : 0].split("/")[0] + "W" + (weekNo < 10 ? "0" + weekNum : weekNum);
                break;
            case 3:
                calendar = DateHelper.getInstance().addMonths(diff);
                String[] split =
                    DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "M月 yyyy")
                        .split(" ");
                String month1 = split[0];
                String year1 = split[1];
                int index = month1.indexOf("月");
                String pageMonth = month1.substring(0, index);
                // Month pages use the two halves of the "M月 yyyy" text as their titles.
                titles = split;
                // The key pads the month to two digits: the text "3月" yields pageMonth "3" and the
                // key year-03.
                dateStr = StringUtils.concat(year1, "-", Integer.parseInt(pageMonth) < 10 ? "0" + pageMonth : pageMonth);
                break;
            case 4:
                titles = new String[1];
                // One year string serves as both the single title and the key.
                String pageYear = DateHelper.getInstance().yearOffsetString(diff);
                titles[0] = pageYear;
                dateStr = pageYear;
                break;
            default:
                dateStr = "";
                titles = new String[0];
        }
        RecyclerView recyclerView = gridHolder.recyclerView;
        // True only for the anchor page at offset 0.
        boolean t1 = diff == 0;
        // Visibility is reset on every bind because a recycled holder can still carry state from
        // another page.
        gridHolder.headerLayout.setVisibility(View.GONE);
        gridHolder.dateTitle.setVisibility(View.GONE);
        gridHolder.rootLayout.setVisibility(View.VISIBLE);
        // All four header views share one listener, which tells them apart by view id.
        gridHolder.addButton.setOnClickListener(itemClickListener2);
        gridHolder.dateLabel.setOnClickListener(itemClickListener2);
        gridHolder.primaryIcon.setOnClickListener(itemClickListener2);
        gridHolder.secondaryIcon.setOnClickListener(itemClickListener2);
        // The titles, date key, holder, inner list, anchor flag and position all go to the loader,
        // which runs on the CPU executor instead of the binding thread.
        ThreadPoolManager.getInstance()
            .cpuExecutor.execute(new GridNoteLoader(this, dateStr, titles, gridHolder, recyclerView, t1, position));
        // Records the most recently bound position.
        lastPosition = position;
    }

    /**
     * Adds a child entry with random template text for this period to the note on the first
     * attached page. Returns null when that page's tag is not a NoteModel or when no grid adapter
     * is found.
     */
    public NoteChildModel getCurrentChild(ViewPager2 viewPager2) {
        String random =
            TemplateContentPicker.getInstance(context).getRandomContent(gridType);
        GridDiaryAdapter curAdapter = getCurrentGridAdapter(viewPager2);
        // ViewPager2's first child is its internal RecyclerView, and that view's first child is
        // the first page view currently laid out.
        RecyclerView outView = (RecyclerView) viewPager2.getChildAt(0);
        ViewGroup parentGroup = (ViewGroup) outView.getChildAt(0);
        NoteModel model = null;
        Object tag = parentGroup.getTag();
        if (tag instanceof NoteModel) {
            model = (NoteModel) tag;
        }
        if (model != null) {
            String note_uuid = model.getNote_uuid();
            if (curAdapter != null) {
                return curAdapter.addNoteChild(random, note_uuid);
            }
        }
        return null;
    }

    public final GridDiaryAdapter getCurrentGridAdapter(ViewPager2 viewPager2) {
        RecyclerView outView = (RecyclerView) viewPager2.getChildAt(0);
        ViewGroup parentGroup = (ViewGroup) outView.getChildAt(0);
        // The inner grid is taken to be the page's last child. A page with no children gives
        // getChildAt(-1), which returns null, so the method returns null.
        RecyclerView innerRecycler = (RecyclerView) parentGroup.getChildAt(parentGroup.getChildCount() - 1);
        if (innerRecycler == null) return null;
        return (GridDiaryAdapter) innerRecycler.getAdapter();
    }

    /**
     * Items are passed as null because pages are derived from positions, not from a list. In this
     * class, list, pageCount and uid are only stored.
     */
    public DiaryGridPagerAdapter(Activity activity, String uid, List<NoteChildModel> list, int i, int pageCount) {
        super(activity, null);
        this.gridType = i;
        this.uid = uid;
        this.pageCount = pageCount;
        this.activity = activity;
        this.childModels = list;
        this.dbHelper = new NoteQueryRepository(context);
        this.gridAdapters = new HashMap<>();
    }

    public DiaryGridViewHolder createViewHolder(ViewGroup parent) {
        return new DiaryGridViewHolder(generateView2(R.layout.item_diary_grid, parent));
    }

    /**
     * Formats a date inside the page's period as yyyy年MM月dd日: the day itself, the week start, the
     * addMonths result, or today shifted by years. An unknown gridType formats millis 0.
     */
    public String getDayTitle(int position) {
        String pageTitle;
        int index = position - basePosition;
        switch (gridType) {
            case 1:
                pageTitle = DateHelper.getInstance().formatMillis(getDateMillis(index), "yyyy年MM月dd日");
                break;
            case 2:
                Calendar calendar = getWeekCalendar(index);
                pageTitle = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                break;
            case 3:
                calendar = DateHelper.getInstance().addMonths(index);
                pageTitle = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                break;
            case 4:
                calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, index);
                pageTitle = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月dd日");
                break;
            default:
                pageTitle = DateHelper.getInstance().formatMillis(0, "yyyy年MM月dd日");
                break;
        }
        return pageTitle;
    }

    /**
     * Adds dayOffset days to DateHelper's startOfToday. Calendar.DATE rolls over months and years,
     * so offset 1 on a month's last day lands on the next month's first day.
     */
    public final long getDateMillis(int dayOffset) {
        Calendar calendar = DateHelper.getInstance().startOfToday();
        calendar.add(Calendar.DATE, dayOffset);
        return calendar.getTimeInMillis();
    }

    /**
     * Month label for a position, in yyyy年MM月 form, using the same addMonths offset as the month
     * pages.
     */
    public String getMonthTitle(int position) {
        String pageTitle;
        int index = position - basePosition;
        Calendar calendar = DateHelper.getInstance().addMonths(index);
        pageTitle = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年MM月");
        return pageTitle;
    }

    public String getWeekTitle(int position) {
        String pageTitle;
        int index = position - basePosition;
        Calendar calendar = getWeekCalendar(index);
        // Week numbering follows the configured week start. Week 7 gives the year followed by
        // 年07周, while week 12 gives 年12周.
        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        int weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR);
        if (weekOfYear < 10) {
            pageTitle = calendar.get(Calendar.YEAR) + "年0" + weekOfYear + "周";
        } else {
            pageTitle = calendar.get(Calendar.YEAR) + "年" + weekOfYear + "周";
        }
        return pageTitle;
    }

    /**
     * Today shifted by the offset in years, formatted as yyyy年.
     */
    public String getYearTitle(int position) {
        String pageTitle;
        int index = position - basePosition;
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, index);
        pageTitle = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年");
        return pageTitle;
    }

    /**
     * Returns a calendar moved back to the configured first weekday of the week at the given
     * offset.
     */
    public final Calendar getWeekCalendar(int index) {
        Calendar calendar = DateHelper.getInstance().weekCalendar(index);
        DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy-MM-dd");
        // Shifts back to the configured first weekday on or before the date. With weekStart 2 on a
        // Wednesday (4) it adds −2. On a Sunday (1) it adds −6.
        calendar.add(Calendar.DAY_OF_MONTH, (AppPrefs.getWeekStart() - calendar.get(Calendar.DAY_OF_WEEK) - 7) % 7);
        // Java's remainder keeps the sign of the dividend, so the shift above lies between -6 and
        // 0. When the weekday already equals the week start, -7 % 7 is 0 and the date does not
        // move.
        return calendar;
    }

    /**
     * Asks collectEditableIndexes for a count, fetches that many random template texts for this
     * period and passes them to applyTitles on the current page's grid. Does nothing when no grid
     * adapter is found.
     */
    public void loadNotes(ViewPager2 viewPager2) {
        GridDiaryAdapter adapter = getCurrentGridAdapter(viewPager2);
        if (adapter == null) return;
        int count = adapter.collectEditableIndexes();
        List<String> randomContents =
            TemplateContentPicker.getInstance(context).getRandomContents(gridType, count);
        randomContents.toString();
        adapter.applyTitles(randomContents);
    }

    /**
     * Routes header clicks to the listener by view id and ignores them when no listener is set.
     * The primary and secondary icons pass gridType along with the click.
     */
    public final View.OnClickListener itemClickListener2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The add button maps to onSecondaryTextClick, and the date label maps to
                // onDateClick.
                case R.id.iv_add:
                    if (listener != null) listener.onSecondaryTextClick();
                    break;
                case R.id.iv_done:
                    if (listener != null) listener.onPrimaryClick(gridType);
                    break;
                case R.id.secondary_icon:
                    if (listener != null) listener.onSecondaryClick(gridType);
                    break;
                case R.id.tv_date:
                    if (listener != null) listener.onDateClick();
                    break;
            }
        }
    };

    public void setOnPagerItemClickListener(
        OnPagerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receiver for a page's header clicks; the primary and secondary callbacks get the page's
     * gridType.
     */
    public interface OnPagerItemClickListener {

        void onDateClick();

        void onItemSelected(String date, String title, int position);

        void onPrimaryClick(int gridType);

        void onSecondaryClick(int gridType);

        void onSecondaryTextClick();
    }

    /**
     * Holds the views of one date page, each looked up once by id from item_diary_grid.
     */
    public static class DiaryGridViewHolder extends RecyclerView.ViewHolder {
        public final RecyclerView recyclerView;
        public final ConstraintLayout rootLayout;
        public final TextView weekText;
        public final TextView dateText;
        public final TextView lunarText;
        public final TextView noteCountText;
        public final RelativeLayout headerLayout;
        public final TextView dateLabel;
        public final ImageView addButton;
        public final ImageView primaryIcon;
        public final ImageView secondaryIcon;
        public final Group emptyGroup;
        public final TextView dateTitle;

        public DiaryGridViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rv_calendar);
            rootLayout = itemView.findViewById(R.id.item_child);
            headerLayout = itemView.findViewById(R.id.cl_header);
            dateTitle = itemView.findViewById(R.id.title_date);
            addButton = itemView.findViewById(R.id.iv_add);
            dateLabel = itemView.findViewById(R.id.tv_date);
            primaryIcon = itemView.findViewById(R.id.iv_done);
            secondaryIcon = itemView.findViewById(R.id.secondary_icon);
            lunarText = itemView.findViewById(R.id.tv_lunar);
            weekText = itemView.findViewById(R.id.tv_week);
            dateText = itemView.findViewById(R.id.tv_day);
            noteCountText = itemView.findViewById(R.id.tv_all_note);
            emptyGroup = itemView.findViewById(R.id.group_empty);
        }
    }
}
