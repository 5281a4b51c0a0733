/*
 * Observer that passes a successful LoginModel to the WisdomPresenterProvider's view, seen as a
 * VipView, through showVipLogin. A failure is ignored with no message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.view2.VipView;
import com.rallarex.peltavik.model.LoginModel;

public class PayCallback extends SimpleObserver<LoginModel> {

    private final WisdomPresenterProvider presenter;

    public PayCallback(WisdomPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginModel data) {
        ((VipView) presenter.view).showVipLogin(data);
    }

    @Override
    public void onFailure(int code, String msg) {
    }
}
