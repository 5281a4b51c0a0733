package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.WisdomView;

/**
 * Presenter for a WisdomView whose only added field is a final ApiService fixed at construction.
 */
public class LoginPresenterProvider extends BasePresenter<WisdomView> {
    public final ApiService api;

    public LoginPresenterProvider(ApiService api) {
        this.api = api;
    }
}
