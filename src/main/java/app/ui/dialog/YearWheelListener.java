/*
 * Year wheel callback on a WeekPickerDialog. It stores the chosen year, rebuilds weeks as 1周 to N周
 * for that year, installs the list on the week wheel and updates weekText.
 */
package app.ui.dialog;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public final class YearWheelListener implements OnItemSelectedListener {
    public final WeekPickerDialog owner;

    public YearWheelListener(WeekPickerDialog obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemSelected(int index) {
        WeekPickerDialog dialog = this.owner;
        dialog.yearText = dialog.years.get(index);
        // Year labels must be digits plus 年; anything else makes parseInt throw
        // NumberFormatException.
        int yearNum = Integer.parseInt(dialog.yearText.replace("年", ""));
        int week = dialog.weeksInYear(yearNum);
        if (dialog.weeks.size() > 0) {
            dialog.weeks.clear();
        }
        for (int id = 1; id <= week; id++) {
            dialog.weeks.add(id + "周");
        }
        dialog.weekWheel.setAdapter(new ArrayWheelAdapter<>(dialog.weeks));
        // A new adapter is installed, then the wheel is set back to its previous index, clamped to the new list.
        int current = Math.min(dialog.weekWheel.getCurrentItem(), dialog.weeks.size() - 1);
        dialog.weekWheel.setCurrentItem(current);
        dialog.weekText = dialog.weeks.get(current);
    }
}
