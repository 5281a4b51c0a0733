package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.VipView;

/**
 * Presenter for a VipView that adds only an ApiService field, set by its constructor.
 */
public class WisdomPresenterProvider extends BasePresenter<VipView> {

    public ApiService api;

    public WisdomPresenterProvider(ApiService api) {
        this.api = api;
    }
}
