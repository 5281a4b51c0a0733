/*
 * Observer that ignores the returned list. Success calls showCountdown on the AccountPresenter's
 * view, and failure only shows the message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class RefreshCallback extends SimpleObserver<List> {

    private final AccountPresenter presenter;

    public RefreshCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showCountdown();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
