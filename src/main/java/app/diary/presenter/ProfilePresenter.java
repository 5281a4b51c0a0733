/*
 * Presenter for a LoadingView that only holds the ApiService; ListLoadCallback reaches its view.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.LoadingView;

public class ProfilePresenter extends BasePresenter<LoadingView> {
    public ApiService api;

    public ProfilePresenter(ApiService api) {
        this.api = api;
    }
}
