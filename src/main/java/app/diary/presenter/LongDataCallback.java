/*
 * Observer that forwards a successful LongDataModel to the PosterPresenter's view through
 * showLongPoster. A failure is dropped without a message or view call.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.poster.LongDataModel;

public class LongDataCallback extends SimpleObserver<LongDataModel> {

    private final PosterPresenter presenter;

    public LongDataCallback(PosterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LongDataModel data) {
        presenter.view.showLongPoster(data);
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
