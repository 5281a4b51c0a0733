/*
 * Paired callbacks to show and hide a loading indicator on the view.
 */
package app.view2;

import framework.mvp.MvpView;

public interface LoadingView extends MvpView {
    void showLoading();
    void hideLoading();
}
