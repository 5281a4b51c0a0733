/*
 * Shows a bottom-anchored picker of four period rows, each with a check icon, and reports the
 * tapped row to a PeriodListener as a type code from 1 to 4 plus its label before closing. Callers
 * may set the preselected type and the rows to reveal either before or after the content is built.
 * The setters store the value and only touch views once initContent has found them, and
 * initContent then applies whatever was stored. selectedType drives the check mark, enabledTypes
 * drives row visibility, and hideAllIndicators resets every row before one is marked.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rallarex.peltavik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom dialog for choosing a period type: 1 day, 2 week, 3 month, 4 year.
 */
public class PeriodPickerDialog extends BaseBottomDialog implements View.OnClickListener {
    public TextView dayView;
    public TextView weekView;
    public TextView monthView;
    public TextView yearView;
    public ImageView dayIcon;
    public ImageView weekIcon;
    public ImageView monthIcon;
    public ImageView yearIcon;

    /**
     * 0 means no row is checked and 1 to 4 check one row; any other value leaves the rows
     * untouched when showSelectedIndicator runs.
     */
    public int selectedType = 0;
    /**
     * Type codes whose rows are made visible; it is final, so setEnabledTypes refills this same
     * list rather than replacing it.
     */
    public final List<Integer> enabledTypes = new ArrayList<>();

    public interface PeriodListener {
        void onPeriodSelected(int type, String name);
    }
    /**
     * May stay null, in which case a click only updates the marks and dismisses.
     */
    public PeriodListener listener;

    public PeriodPickerDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    public double getHeightRatio() {
        return 0.44;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_period_picker;
    }

    @Override
    public String getTitleText() {
        return "类型";
    }

    @Override
    public void initContent() {
        dayView = findViewById(R.id.tv_day);
        weekView = findViewById(R.id.tv_week);
        monthView = findViewById(R.id.tv_month);
        yearView = findViewById(R.id.tv_year);

        // Runs before the icons are looked up because it only touches the four text rows.
        showEnabledTypes();
        dayView.setOnClickListener(this);
        weekView.setOnClickListener(this);
        monthView.setOnClickListener(this);
        yearView.setOnClickListener(this);

        dayIcon = findViewById(R.id.iv_day_ok);
        weekIcon = findViewById(R.id.iv_week_ok);
        monthIcon = findViewById(R.id.iv_month_ok);
        yearIcon = findViewById(R.id.iv_year_ok);

        // Must come after the icon lookups, because hideAllIndicators sets every icon's visibility
        // and would fail on a null field.
        showSelectedIndicator();
    }

    @Override
    public void adjustWindow(View rootView) {
        final Window window = getWindow();
        if(window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            window.setDimAmount(0.6f);

            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = window.getAttributes();
            // Fills screenSize with the display size so the sheet spans the whole display width in
            // pixels.
            display.getSize(screenSize);
            params.width = screenSize.x;
            window.setAttributes(params);
        }
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // Each branch clears all marks, marks the tapped row, then reports its code and label;
        // tapping the month row, for example, calls onPeriodSelected with 3.
        switch (view.getId()) {
            case R.id.tv_day:
                hideAllIndicators();
                dayView.setSelected(true);
                dayIcon.setVisibility(View.VISIBLE);
                if(listener != null)
                    listener.onPeriodSelected(1, "日");
                break;
            case R.id.tv_week:
                hideAllIndicators();
                weekView.setSelected(true);
                weekIcon.setVisibility(View.VISIBLE);
                if(listener != null)
                    listener.onPeriodSelected(2, "周");
                break;
            case R.id.tv_month:
                hideAllIndicators();
                monthView.setSelected(true);
                monthIcon.setVisibility(View.VISIBLE);
                if(listener != null)
                    listener.onPeriodSelected(3, "月");
                break;
            case R.id.tv_year:
                hideAllIndicators();
                yearView.setSelected(true);
                yearIcon.setVisibility(View.VISIBLE);
                if(listener != null)
                    listener.onPeriodSelected(4, "年");
                break;
        }
        // Runs for every click, including ids no case matches, so the sheet closes after any tap.
        dismiss();
    }

    /**
     * Resets all four rows to unchecked; callers then mark a single row, which keeps at most one
     * row checked.
     */
    public final void hideAllIndicators() {
        dayIcon.setVisibility(View.GONE);
        weekIcon.setVisibility(View.GONE);
        monthIcon.setVisibility(View.GONE);
        yearIcon.setVisibility(View.GONE);

        dayView.setSelected(false);
        weekView.setSelected(false);
        monthView.setSelected(false);
        yearView.setSelected(false);
    }

    public final void showSelectedIndicator() {
        switch (selectedType) {
            case 1: {
                hideAllIndicators();
                dayView.setSelected(true);
                dayIcon.setVisibility(View.VISIBLE);
            }
                break;
            case 2: {
                hideAllIndicators();
                weekView.setSelected(true);
                weekIcon.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                hideAllIndicators();
                monthView.setSelected(true);
                monthIcon.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {
                hideAllIndicators();
                yearView.setSelected(true);
                yearIcon.setVisibility(View.VISIBLE);
            }
            break;
            // Type 0 clears every mark without selecting a row.
            case 0: hideAllIndicators();
        }
    }

    public void setSelectedType(int type) {
        this.selectedType = type;
        // dayIcon is null until initContent runs, so before that the type is only stored and
        // initContent shows it later.
        if(dayIcon != null)
            showSelectedIndicator();
    }

    public void setEnabledTypes(List<Integer> types) {
        // Clearing first means repeated calls replace the codes rather than pile them up.
        if(enabledTypes.size() > 0)
            enabledTypes.clear();
        enabledTypes.addAll(types);
        // Before initContent the views are null, so the stored list is applied when the content is
        // built.
        if(dayView != null)
            showEnabledTypes();
    }

    public final void showEnabledTypes() {
        // Only turns rows on: codes outside 1 to 4 are ignored, duplicates repeat a harmless call,
        // and rows whose codes are absent keep the visibility the layout gave them.
        for(int type: enabledTypes) {
            switch(type) {
                case 1: dayView.setVisibility(View.VISIBLE); break;
                case 2: weekView.setVisibility(View.VISIBLE); break;
                case 3: monthView.setVisibility(View.VISIBLE); break;
                case 4: yearView.setVisibility(View.VISIBLE); break;
            }
        }
    }

    public void setOnListener(PeriodListener onListener) {
        this.listener = onListener;
    }
}
