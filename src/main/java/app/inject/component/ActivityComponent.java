/*
 * Marker type that DaggerActivityComponent implements and its builder returns; it declares
 * nothing.
 */
package app.inject.component;

public interface ActivityComponent {
}
