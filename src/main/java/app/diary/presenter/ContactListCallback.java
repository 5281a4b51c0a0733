/*
 * Observer that passes a successful list result unchanged to the LoginPresenterProvider's view
 * through showEvents. On failure it only shows the message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ContactListCallback extends SimpleObserver<List> {

    private final LoginPresenterProvider presenter;

    public ContactListCallback(LoginPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        presenter.view.showEvents(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
