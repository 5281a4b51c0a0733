/*
 * Observer for an order request on a WisdomPresenterProvider. Success shows the PayOrderModel on
 * the view, seen as a VipView, and then hides progress. Failure only hides progress and shows no
 * message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.view2.VipView;
import com.rallarex.peltavik.model.PayOrderModel;

public class PayOrderCallback extends SimpleObserver<PayOrderModel> {

    private final WisdomPresenterProvider presenter;

    public PayOrderCallback(WisdomPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(PayOrderModel data) {
        ((VipView) presenter.view).showVipOrder(data);
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.hideProgress();
    }
}
