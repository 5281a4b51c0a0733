/*
 * Presenter for a SuccessView that adds only an ApiService field, set by its constructor.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.SuccessView;

public class AuthPresenterProvider extends BasePresenter<SuccessView> {

    public ApiService api;

    public AuthPresenterProvider(ApiService api) {
        this.api = api;
    }
}
