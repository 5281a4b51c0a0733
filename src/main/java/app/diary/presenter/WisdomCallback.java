/*
 * Shows a WisdomModel result on a LoginPresenterProvider's WisdomView; a failure only toasts the
 * server message, and a result of any other type throws ClassCastException.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.tool.ToastManager;

public class WisdomCallback extends SimpleObserver {
    public final LoginPresenterProvider provider;

    public WisdomCallback(LoginPresenterProvider presenter) {
        this.provider = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        WisdomModel model = (WisdomModel) o;
        provider.view.showWisdom(model);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
