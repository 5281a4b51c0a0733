package app.ui.picker;

public final class CallbackInvoker implements a.g.c.b_2 {
    public final DateTimePicker picker;

    public CallbackInvoker(DateTimePicker picker) {
        this.picker = picker;
    }

    /**
     * Assumes intervalAdapter is set, since there is no null check.
     */
    @Override
    public final void a(int i) {
        picker.intervalAdapter.notifyChanged();
    }
}
