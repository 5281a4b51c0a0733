/*
 * On a successful list reply, hides the progress shown by a SignInPresenterProvider's view; a
 * failure only toasts the message and leaves progress as it is.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class SignInProgressCallback extends SimpleObserver {
    public final SignInPresenterProvider presenter;

    public SignInProgressCallback(SignInPresenterProvider presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // The list is cast but not read.
        List diaries = (List) o;
        presenter.view.hideProgress();
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
