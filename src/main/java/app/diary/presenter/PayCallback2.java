package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.diary.core.ToastUtils;
import com.rallarex.peltavik.model.PTPModel;

public class PayCallback2 extends SimpleObserver {
    public final OrderPresenterProvider presenter;

    public PayCallback2(OrderPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        PTPModel model = (PTPModel) o;
        // The PTPModel goes straight to the PtpView; failures only toast the server message.
        presenter.view.showPtp(model);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastUtils.showToast(msg);
    }
}
