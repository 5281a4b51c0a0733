/*
 * Presenter for a LoginView that only holds the ApiService; SignInCallback and AccountCallback
 * reach its view.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.LoginView;

public class SyncPresenter extends BasePresenter<LoginView> {
    public ApiService api;

    public SyncPresenter(ApiService api) {
        this.api = api;
    }
}
