/*
 * Adds nothing to BaseObserver; subclasses still implement onSuccess and onFailure.
 */
package app.net.observer;

public abstract class SimpleObserver<T> extends BaseObserver<T> {
}
