/*
 * Three-row option list. Row 0 opens a TextPickDialog filled with the current date and time in
 * three formats. Rows 1 and 2 call onPrimaryOption or onSecondaryOption on optionListener and
 * close the list. The picker is created once, wired to a DialogCallbackAdapter around this dialog,
 * and its list is refilled before every show. OptionListener's third method, onDateChosen, is not
 * called in this class.
 */
package app.ui.dialog;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.diary.core.DateHelper;
import com.rallarex.peltavik.model.DialogTextModel;
import com.rallarex.peltavik.ui.home.fragment.adapter.BaseAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimeInsertDialog extends DialogTextListDialog {

    public OptionListener optionListener;

    public TextPickDialog timeWheelDialog;

    public TimeInsertDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    public double getHeightRatio() {
        return 0.3;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public List<DialogTextModel> getItems() {
        // The row order fixes the positions handled in onItemSelected: time picker, primary
        // option, secondary option.
        List<DialogTextModel> items = new ArrayList<>();
        items.add(new DialogTextModel(2131231308, activity.getString(2131886383), "", true));
        items.add(new DialogTextModel(2131231106, activity.getString(2131886191), "", false));
        items.add(new DialogTextModel(2131230934, activity.getString(2131886140), "", false));
        return items;
    }

    @Override
    public void onItemSelected(DialogTextModel model, int position) {
        switch (position) {
            case 0:
                // The picker and its callback are built on the first pick only; later picks reuse
                // both.
                if (timeWheelDialog == null) {
                    timeWheelDialog = new TextPickDialog(activity);
                    timeWheelDialog.setOnListener(new DialogCallbackAdapter(this));
                }
                //用当前时间生成三种格式的候选文字
                Calendar calendar = Calendar.getInstance();
                // All three strings come from one Calendar reading, so they describe the same
                // instant even if the clock ticks between the formatting calls.
                String dateTimeText = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年M月d日 HH:mm:ss");
                String dateText = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "yyyy年M月d日");
                String timeText = DateHelper.getInstance().formatMillis(calendar.getTimeInMillis(), "HH:mm:ss");
                if (timeWheelDialog.textItems == null) {
                    timeWheelDialog.textItems = new ArrayList<>();
                }
                // The reused list is cleared so that repeated picks show three fresh entries
                // rather than six.
                if (timeWheelDialog.textItems.size() > 0) {
                    timeWheelDialog.textItems.clear();
                }
                timeWheelDialog.textItems.add(new DialogTextModel(-1, dateTimeText, "", false));
                timeWheelDialog.textItems.add(new DialogTextModel(-1, dateText, "", false));
                timeWheelDialog.textItems.add(new DialogTextModel(-1, timeText, "", false));
                BaseAdapter textAdapter = timeWheelDialog.adapter;
                // The adapter may be null before the picker's first show; only an existing adapter
                // is updated here.
                if (textAdapter != null) {
                    textAdapter.setItems(timeWheelDialog.textItems);
                }
                timeWheelDialog.show();
                break;
            case 1:
                // Rows 1 and 2 close the list even when no listener is set.
                if (optionListener != null) {
                    optionListener.onPrimaryOption();
                }
                dismiss();
                break;
            case 2:
                if (optionListener != null) {
                    optionListener.onSecondaryOption();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setOnListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public interface OptionListener {
        void onDateChosen(String date);

        void onPrimaryOption();

        void onSecondaryOption();
    }
}
