/*
 * Observer for a PhoneListPresenter request whose list result is ignored. Success calls
 * onCdkeyUsed on the presenter's view, seen as a CdkeyView, and then hides progress. Failure hides
 * progress and shows the message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.view2.CdkeyView;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class DiaryCallback extends SimpleObserver<List> {

    private final PhoneListPresenter presenter;

    public DiaryCallback(PhoneListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        ((CdkeyView) presenter.view).onCdkeyUsed();
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(int code, String msg) {
        presenter.view.hideProgress();
        ToastManager.shortShow(msg);
    }
}
