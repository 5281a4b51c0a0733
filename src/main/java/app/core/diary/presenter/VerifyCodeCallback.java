/*
 * Handles the reply to a verification-code request: any success starts the account view's
 * countdown, and a failure only shows the server message in a short toast.
 */
package app.core.diary.presenter;

import app.diary.presenter.AccountPresenter;
import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.tool.ToastManager;

import java.util.List;

public class VerifyCodeCallback extends SimpleObserver<List<String>> {

    private final AccountPresenter presenter;

    public VerifyCodeCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> data) {
        // The returned strings are never read, so even an empty list starts the countdown.
        presenter.view.showCountdown();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
