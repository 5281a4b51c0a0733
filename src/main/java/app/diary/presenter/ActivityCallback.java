/*
 * Ends the loading state of a PhonePresenter's view on either outcome; success then shows the
 * ActivityModel, and failure toasts the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.tool.ToastManager;

public class ActivityCallback extends SimpleObserver {
    public final PhonePresenter presenter;

    public ActivityCallback(PhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        ActivityModel model = (ActivityModel) o;
        presenter.view.hideLoading();
        presenter.view.showActivity(model);
    }

    @Override
    public void onFailure(int status, String msg) {
        // Hidden on failure too, so the loading state ends whichever way the request finishes.
        presenter.view.hideLoading();
        ToastManager.shortShow(msg);
    }
}
