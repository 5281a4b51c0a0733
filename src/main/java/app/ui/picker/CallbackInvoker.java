/*
 * Wheel listener that ignores the selected index and only calls notifyChanged on the picker's
 * intervalAdapter.
 */
package app.ui.picker;

import com.contrarywind.listener.OnItemSelectedListener;

public final class CallbackInvoker implements OnItemSelectedListener {
    public final DateTimePicker picker;

    public CallbackInvoker(DateTimePicker picker) {
        this.picker = picker;
    }

    @Override
    public final void onItemSelected(int i) {
        picker.intervalAdapter.notifyChanged();
    }
}
