/*
 * Observer that forwards a successful ShortThinkDataModel to the PosterPresenter's view through
 * showShortPoster. A failure is dropped without any message or view call.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.poster.ShortThinkDataModel;

public class ShortDataCallback extends SimpleObserver<ShortThinkDataModel> {

    private final PosterPresenter presenter;

    public ShortDataCallback(PosterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ShortThinkDataModel data) {
        presenter.view.showShortPoster(data);
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
