/*
 * Observer that hands a successful LoginModel to the SyncPresenter's view through showLogin. On
 * failure it shows the returned message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class SignInCallback extends SimpleObserver<LoginModel>{

    private final SyncPresenter presenter;

    public SignInCallback(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        presenter.view.showLogin(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
