/*
 * Applies loaded year labels to the dialog's list on the UI thread, building the PartYearAdapter
 * on first use and reusing it afterwards.
 */
package app.ui.dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.model.LabelModel;
import com.rallarex.peltavik.widget.dialog.adapter.PartYearAdapter;

import java.util.List;

/**
 * 年份标签列表更新任务
 */
public final class PartYearUpdateTask implements Runnable {

    public PartYearUpdateTask(YearPickerDialog yearPickerDialog, List<LabelModel> labels, RecyclerView recyclerView) {
        owner = yearPickerDialog;
        calendarLabels = labels;
        this.recyclerView = recyclerView;
    }

    public final YearPickerDialog owner;
    public final List<LabelModel> calendarLabels;
    public final RecyclerView recyclerView;

    @Override
    public final void run() {
        // First run: the adapter is created with the labels and given the current selectedYear
        // before it is attached, and it gets the click listener once. Later runs only refresh
        // selectedYear and swap the items.
        if (owner.yearAdapter == null) {
            owner.yearAdapter = new PartYearAdapter(owner.activity, calendarLabels);
            owner.yearAdapter.selectedYear = owner.selectedYear;
            owner.yearAdapter.notifyDataSetChanged();
            recyclerView.setAdapter(owner.yearAdapter);
            owner.yearAdapter.setOnItemClickListener(new LabelSelectListener(owner));
        } else {
            owner.yearAdapter.selectedYear = owner.selectedYear;
            owner.yearAdapter.notifyDataSetChanged();
            owner.yearAdapter.setItems(calendarLabels);
        }
    }
}
