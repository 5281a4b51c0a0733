/*
 * Holds the chosen period as currentYear and currentWeek plus the yearText and weekText labels.
 * The constructor and setDate fill these from a timestamp, and onCreate styles both wheels and
 * positions them there. On confirm the labels are parsed back into a Calendar time for
 * WeekPickListener. Wheel positions are list indexes, the year minus 1900 and the week minus 1.
 * setDate may be called before or after show, because it only touches the wheels once onCreate has
 * created them.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.diary.core.AppPrefs;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

import com.google.android.material.R;
import com.rallarex.peltavik.widget.BgTextView;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom-sheet week picker: a year wheel and a week wheel side by side,
 * with close/confirm buttons.
 */
public class WeekPickerDialog extends Dialog implements View.OnClickListener {

    /**
     * Fixed list of 241 labels for 1900 through 2140, each a number plus a suffix; index i holds
     * year 1900 + i.
     */
    public final List<String> years;
    /**
     * Filled in the constructor with the week count of the year current at that moment, and
     * refilled by setDate for the year it moves to.
     */
    public final List<String> weeks;
    public WheelView yearWheel;
    public WheelView weekWheel;
    public WeekPickListener listener;
    public int currentYear;
    public int currentWeek;
    /**
     * Filled by setDate; when still empty at confirm, currentYear and currentWeek are used
     * instead.
     */
    public String yearText;
    public String weekText;
    public OnItemSelectedListener yearListener = new YearWheelListener(this);
    public OnItemSelectedListener weekListener = new ItemSelectedListener(this);
    public Point screenSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558565);

        Window window = getWindow();
        if (window != null) {
            // Together with the animation, this gives the bottom-sheet look.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            window.setBackgroundDrawableResource(android.R.color.transparent);

            WindowManager wm = window.getWindowManager();
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                display.getSize(screenSize);
                WindowManager.LayoutParams dialogParams = window.getAttributes();
                display.getSize(screenSize);
                // Stretches the dialog to the full screen width and leaves the height as the
                // attributes hold it.
                dialogParams.width = screenSize.x;
                window.setAttributes(dialogParams);
            }
        }

        ImageView closeButton = findViewById(2131362670);
        TextView confirmButton = findViewById(2131362280);

        closeButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        this.yearWheel = findViewById(2131363723);
        this.weekWheel = findViewById(2131363722);
        BgTextView wheelBackground = findViewById(2131361926);
        ViewGroup.LayoutParams bgParams = wheelBackground.getLayoutParams();

        this.yearWheel.setTextSize(19.0f);
        this.yearWheel.setTextSizeOut(20.0f);
        this.yearWheel.setCyclic(false);
        this.yearWheel.setAlphaGradient(true);
        this.yearWheel.setItemsVisibleCount(5);
        this.yearWheel.setLineSpacingMultiplier(1.8f);
        this.yearWheel.setDividerType(WheelView.DividerType.NONE);
        this.yearWheel.setTextColorOut(ContextCompat.getColor(getContext(), 2131099758));
        this.yearWheel.setTextColorCenter(ContextCompat.getColor(getContext(), 2131099756));
        // Posting defers the updater to a later pass of the main thread's queue, after onCreate
        // returns; it receives the background view and its layout params.
        this.yearWheel.post(new ItemHeightUpdater(this, bgParams, wheelBackground));

        this.weekWheel.setTextSize(19.0f);
        this.weekWheel.setTextSizeOut(20.0f);
        this.weekWheel.setCyclic(false);
        this.weekWheel.setAlphaGradient(true);
        this.weekWheel.setItemsVisibleCount(5);
        this.weekWheel.setLineSpacingMultiplier(1.8f);
        this.weekWheel.setDividerType(WheelView.DividerType.NONE);
        this.weekWheel.setTextColorOut(ContextCompat.getColor(getContext(), 2131099758));
        this.weekWheel.setTextColorCenter(ContextCompat.getColor(getContext(), 2131099756));

        // Only the week adapter is replaced later by setDate, because the year list never changes.
        this.yearWheel.setAdapter(new ArrayWheelAdapter<>(this.years));
        this.weekWheel.setAdapter(new ArrayWheelAdapter<>(this.weeks));
        this.yearWheel.setOnItemSelectedListener(this.yearListener);
        this.weekWheel.setOnItemSelectedListener(this.weekListener);
        // For example, 2024 week 15 selects year index 124 and week index 14; a year outside 1900
        // to 2140 has no matching row.
        this.yearWheel.setCurrentItem(this.currentYear - 1900);
        this.weekWheel.setCurrentItem(this.currentWeek - 1);
    }

    public WeekPickerDialog(@NonNull Activity activity) {
        super(activity);

        screenSize = new Point();
        years = new ArrayList<>();
        weeks = new ArrayList<>();

        for (int year = 1900; year <= 2140; year++) {
            years.add(year + "年");
        }

        // Starts from the current time, so the initial week list and wheel positions match today.
        syncToDate(System.currentTimeMillis());
        int maxWeeks = weeksInYear(currentYear);

        for (int week = 1; week <= maxWeeks; week++) {
            weeks.add(week + "周");
        }
    }

    /**
     * Returns the WEEK_OF_YEAR of December 31 under the configured week start. If that day already
     * counts as week 1 of the next year, it steps back to December 24 and returns that week
     * instead, such as 52.
     */
    public final int weeksInYear(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
        int lastWeek = calendar.get(Calendar.WEEK_OF_YEAR);

        // The last days of December may already count as week 1 of the next year
        if (lastWeek == 1) {
            calendar.add(Calendar.DAY_OF_MONTH, -7);
            lastWeek = calendar.get(Calendar.WEEK_OF_YEAR);
        }
        return lastWeek;
    }

    /**
     * The year is read separately from the week, so a late-December date whose week rolls into the
     * next year yields the old year with week 1.
     */
    public final void syncToDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        this.currentYear = calendar.get(Calendar.YEAR);
        int weekStart = AppPrefs.getWeekStart();
        calendar.setFirstDayOfWeek(weekStart);
        this.currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
    }

    public void setDate(long millis) {
        syncToDate(millis);
        this.yearText = currentYear + "年";
        this.weekText = currentWeek + "周";
        // Rebuilds the week list for the new year; for example, moving from a 53-week year to a
        // 52-week year drops the last entry.
        this.weeks.clear();
        int maxWeeks = weeksInYear(currentYear);
        for (int week = 1; week <= maxWeeks; week++) {
            this.weeks.add(week + "周");
        }
        // The wheels exist only after onCreate; before that, onCreate picks up the refreshed lists
        // when it builds the adapters.
        if (this.yearWheel != null) {
            this.weekWheel.setAdapter(new ArrayWheelAdapter<>(this.weeks));
            this.yearWheel.setCurrentItem(this.currentYear - 1900);
            this.weekWheel.setCurrentItem(this.currentWeek - 1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm fills any empty label from currentYear and currentWeek, strips the suffix to
            // parse the numbers, and reports the time with the concatenated label.
            case 2131362280:
                if (TextUtils.isEmpty(this.yearText)) {
                    this.yearText = currentYear + "年";
                }
                if (TextUtils.isEmpty(this.weekText)) {
                    this.weekText = currentWeek + "周";
                }

                String displayText = this.yearText + this.weekText;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, Integer.parseInt(this.yearText.replace("年", "")));
                calendar.setFirstDayOfWeek(AppPrefs.getWeekStart());
                // Only the year and week are set here, so the day of week and time of day keep the
                // values Calendar.getInstance() took from the current moment.
                calendar.set(Calendar.WEEK_OF_YEAR, Integer.parseInt(this.weekText.replace("周", "")));
                if (this.listener != null) {
                    this.listener.onPicked(calendar.getTimeInMillis(), displayText);
                }
                break;
            // Close skips the listener and only dismisses; any other view id returns without
            // dismissing.
            case 2131362670:
                break;
            default:
                return;
        }
        dismiss();
    }

    public void setOnListener(WeekPickListener listener) {
        this.listener = listener;
    }

    public interface WeekPickListener {
        void onPicked(long timestamp, String label);
    }
}
