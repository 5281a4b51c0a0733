package app.diary.presenter;

import app.net.observer.SimpleObserver;
import com.rallarex.peltavik.model.WisdomModel;
import com.rallarex.peltavik.tool.ToastManager;

/**
 * Shows the WisdomModel detail on the AppUpdateView of MinePresenter; failures only
 * toast the server message.
 */
public class WisdomPresenterCallback extends SimpleObserver {
    public final MinePresenter presenter;

    public WisdomPresenterCallback(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        WisdomModel model = (WisdomModel) o;
        presenter.view.showWisdomDetail(model);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
