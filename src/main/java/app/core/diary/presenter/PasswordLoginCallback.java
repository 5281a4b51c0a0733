/*
 * Handles the reply to a password login request: on success the LoginModel goes to the account
 * presenter's view through showVerifyResult, and on failure only the server message is shown as a
 * short toast; the error code is not read.
 */
package app.core.diary.presenter;

import app.diary.presenter.AccountPresenter;
import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class PasswordLoginCallback extends SimpleObserver<LoginModel> {

    private final AccountPresenter presenter;

    public PasswordLoginCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        presenter.view.showVerifyResult(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
