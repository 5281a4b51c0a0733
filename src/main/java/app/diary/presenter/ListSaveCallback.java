/*
 * Observer that passes a successful list result unchanged to the PhoneListPresenter's view, seen
 * as a CdkeyView, through showCdkeyHistory. On failure it only shows the message as a short toast.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.view2.CdkeyView;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ListSaveCallback extends SimpleObserver<List> {

    private final PhoneListPresenter presenter;

    public ListSaveCallback(PhoneListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List data) {
        ((CdkeyView) presenter.view).showCdkeyHistory(data);
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
