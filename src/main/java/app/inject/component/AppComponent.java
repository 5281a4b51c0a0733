package app.inject.component;

import app.net.api.ApiService;

/**
 * The app-wide graph (AppComponentImpl); activity and fragment components take the ApiService
 * from it.
 */
public interface AppComponent {
    ApiService getApiService();
}
