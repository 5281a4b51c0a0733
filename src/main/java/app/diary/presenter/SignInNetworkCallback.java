/*
 * On a successful list reply, calls showNetworkError on a SignInPresenterProvider's view; a
 * failure only toasts the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class SignInNetworkCallback extends SimpleObserver {
    public final SignInPresenterProvider presenter;

    public SignInNetworkCallback(SignInPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The list is cast but not read; a result of any other type throws.
        List diaries = (List) o;
        presenter.view.showNetworkError();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
