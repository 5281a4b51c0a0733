/*
 * Static slot for the app component. getAppComponent throws NullPointerException while the slot is
 * null, and volatile makes a write on one thread visible to readers on other threads.
 */
package app.inject.provider;

import java.util.Objects;

import app.inject.component.AppComponent;

public class GlobalAppComponentHolder {

    public static volatile AppComponent appComponent;

    public static AppComponent getAppComponent() {
        Objects.requireNonNull(appComponent, "GlobalAppComponent必须在application中进行init初始化");
        return appComponent;
    }
}
