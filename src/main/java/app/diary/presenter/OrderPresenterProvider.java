package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.PtpView;

/**
 * Presenter for PtpView; MyShareCallback reports the PTPModel through its view.
 */
public class OrderPresenterProvider extends BasePresenter<PtpView> {

    public ApiService api;

    public OrderPresenterProvider(ApiService api) {
        this.api = api;
    }
}
