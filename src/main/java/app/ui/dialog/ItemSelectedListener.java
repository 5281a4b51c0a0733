/*
 * Selection callback that copies the entry of owner.weeks at the chosen index into owner.weekText.
 */
package app.ui.dialog;

import com.contrarywind.listener.OnItemSelectedListener;

public final class ItemSelectedListener implements OnItemSelectedListener {
    public final WeekPickerDialog owner;

    public ItemSelectedListener(WeekPickerDialog obj) {
        this.owner = obj;
    }

    @Override
    public final void onItemSelected(int index) {
        // The index must be within weeks, which YearWheelListener rebuilds on each year change.
        this.owner.weekText = this.owner.weeks.get(index);
    }
}
