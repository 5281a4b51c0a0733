/*
 * Presenter for a CountdownView that only holds the ApiService; LoginCallback, RefreshCallback and
 * RegisterCallback reach its view.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.CountdownView;

public class AccountPresenter extends BasePresenter<CountdownView> {
    public ApiService api;

    public AccountPresenter(ApiService api) {
        this.api = api;
    }
}
