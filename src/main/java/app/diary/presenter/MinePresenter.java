package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.AppUpdateView;

/**
 * Presenter for an AppUpdateView that adds only an ApiService field, set by its constructor.
 */
public class MinePresenter extends BasePresenter<AppUpdateView> {

    public ApiService api;

    public MinePresenter(ApiService api) {
        this.api = api;
    }
}
