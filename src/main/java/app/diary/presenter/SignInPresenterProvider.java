package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.SignInView;

/**
 * Presenter for a SignInView that adds only an ApiService field, set by its constructor.
 */
public class SignInPresenterProvider extends BasePresenter<SignInView> {

    public ApiService api;

    public SignInPresenterProvider(ApiService api) {
        this.api = api;
    }
}
