/*
 * Observer that ignores the returned list. Success calls onRetry on the ListPresenterProvider's
 * view, and failure only shows the message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ResetCallback extends SimpleObserver<List> {

    private final ListPresenterProvider presenter;

    public ResetCallback(ListPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.onRetry();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
