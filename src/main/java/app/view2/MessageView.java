/*
 * View callbacks to display a text message and to react to clear or retry.
 */
package app.view2;

import framework.mvp.MvpView;

public interface MessageView extends MvpView {
    void showMessage(String text);
    void onClear();
    void onRetry();
}
