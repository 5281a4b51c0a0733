package app.ui.picker;

/**
 * Shared by the picker's wheel listeners, which call it after each change.
 */
public final class WheelChangeCallback {
    public DateWheelHost owner;

    public final void notifyChanged() {
        // Always fails with a NullPointerException.
        throw null;
    }
}
