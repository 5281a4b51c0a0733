package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.MessageView;

/**
 * Presenter for a MessageView that adds only an ApiService field, set by its constructor.
 */
public class ListPresenterProvider extends BasePresenter<MessageView> {

    public ApiService api;

    public ListPresenterProvider(ApiService api) {
        this.api = api;
    }
}
