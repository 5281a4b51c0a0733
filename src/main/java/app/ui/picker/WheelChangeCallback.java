package app.ui.picker;

/**
 * Shared by the picker's wheel listeners, which call it after each change.
 */
public final class WheelChangeCallback {
    public com.bigkoo.pickerview.view.TimePickerView owner;

    public final void notifyChanged() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
