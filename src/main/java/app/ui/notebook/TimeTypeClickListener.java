/*
 * Toggles a time type row on CreateNoteBookActivity and rebuilds the template list from it. After
 * flipping the tapped model's isSelect, it clears tempModels. It then walks timeTypeAdapter's data
 * in order, adding the day, week, month or year template model for each selected row of type 1, 2,
 * 3 or 4. Finally it hands the list to tempAdapter.
 */
package app.ui.notebook;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.model.TimeTypeModel;
import com.rallarex.peltavik.ui.notebook.CreateNoteBookActivity;

public class TimeTypeClickListener implements OnItemClickListener {
    public final CreateNoteBookActivity activity;

    public TimeTypeClickListener(CreateNoteBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        TimeTypeModel model = activity.timeTypeAdapter.getData().get(position);
        model.setSelect(!model.isSelect());
        activity.timeTypeAdapter.notifyDataSetChanged();
        // When tempModels is null only the toggle and redraw happen; the template list stays as it
        // was.
        if (activity.tempModels != null) {
            activity.tempModels.clear();
            // Order follows the rows, not the taps: with rows day, week, month, year, selecting
            // month then day still yields day before month.
            for (int h = 0; h < activity.timeTypeAdapter.getData().size(); h++) {
                TimeTypeModel model2 = activity.timeTypeAdapter.getData().get(h);
                // Unselected rows, and rows whose type is outside 1 to 4, add nothing.
                if (model2.getTimeType() == 1 && model2.isSelect()) {
                    activity.tempModels.add(activity.dayTempModel);
                } else if (model2.getTimeType() == 2 && model2.isSelect()) {
                    activity.tempModels.add(activity.weekTempModel);
                } else if (model2.getTimeType() == 3 && model2.isSelect()) {
                    activity.tempModels.add(activity.monthTempModel);
                } else if (model2.getTimeType() == 4 && model2.isSelect()) {
                    activity.tempModels.add(activity.yearTempModel);
                }
            }
            activity.tempAdapter.setList(activity.tempModels);
        }
    }
}
