package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.EmptyView;

/**
 * Presenter for an EmptyView that adds only an ApiService field, set by its constructor.
 */
public class EmptyPresenterProvider extends BasePresenter<EmptyView> {

    public ApiService api;

    public EmptyPresenterProvider(ApiService api) {
        this.api = api;
    }
}
