/*
 * Presenter for a PosterView that only holds the ApiService; LongDataCallback and
 * ShortDataCallback reach its view.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.view2.PosterView;

public class PosterPresenter extends BasePresenter<PosterView> {
    public ApiService api;

    public PosterPresenter(ApiService api) {
        this.api = api;
    }
}
