/*
 * Handles a bind reply for a SignInPresenterProvider: success shows the LoginModel on its view as
 * a bind success, and failure toasts the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class BindCallback extends SimpleObserver {
    public final SignInPresenterProvider presenter;

    public BindCallback(SignInPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a LoginModel throws ClassCastException.
        LoginModel result = (LoginModel) o;
        presenter.view.showBindSuccess(result);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
