/*
 * Observer for a request answered with a LoginModel. On success it hands the model to the
 * SyncPresenter's view through showRegister. On failure it shows the returned message as a short
 * toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.tool.ToastManager;

public class AccountCallback extends SimpleObserver<LoginModel> {

    private final SyncPresenter presenter;

    public AccountCallback(SyncPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        presenter.view.showRegister(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
