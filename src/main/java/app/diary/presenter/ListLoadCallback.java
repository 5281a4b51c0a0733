/*
 * Observer that discards the returned list. Success only hides the ProfilePresenter view's loading
 * indicator. Failure only shows the message as a short toast and makes no view call.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ListLoadCallback extends SimpleObserver<List> {

    private final ProfilePresenter presenter;

    public ListLoadCallback(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.hideLoading();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
