/*
 * Ends an order-cancel request for a PhonePresenter: loading is hidden on either outcome, after
 * success reports the cancel or after failure toasts the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class OrderCancelCallback extends SimpleObserver {
    public final PhonePresenter presenter;

    public OrderCancelCallback(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
        presenter.view.hideLoading();
    }

    @Override
    public void onSuccess(Object o) {
        // The result must be a List or the cast throws; its contents are not read.
        List models = (List) o;
        presenter.view.onOrderCancel();
        presenter.view.hideLoading();
    }
}
