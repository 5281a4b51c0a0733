/*
 * Shows a PTPModel result on an OrderPresenterProvider's PtpView; a failure only toasts the server
 * message, and a result of any other type throws ClassCastException.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.PTPModel;
import com.rallarex.peltavik.tool.ToastManager;

public class MyShareCallback extends SimpleObserver {
    public final OrderPresenterProvider presenter;

    public MyShareCallback(OrderPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        PTPModel model = (PTPModel) o;
        presenter.view.showPtp(model);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
