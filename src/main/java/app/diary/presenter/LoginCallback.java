/*
 * Observer that hands a successful LoginModel to the AccountPresenter's view through
 * showBindResult. On failure it shows the returned message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class LoginCallback extends SimpleObserver<LoginModel>{

    private final AccountPresenter presenter;

    public LoginCallback(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        presenter.view.showBindResult(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
