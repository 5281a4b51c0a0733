/*
 * Observer for a nickname change that keeps the nickname given at construction. That nickname is
 * passed to AppPrefs.kv.encode under the key user_nickname only when the request succeeds, and
 * then the view gets onClear. On failure nothing is stored and the message is toasted.
 */
package app.diary.presenter;

import app.diary.core.AppPrefs;
import app.net.observer.SimpleObserver;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class NicknameCallback extends SimpleObserver<List> {

    private final ListPresenterProvider presenter;
    private final String nickname;

    public NicknameCallback(ListPresenterProvider presenter, String nickname) {
        this.presenter = presenter;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(List data) {
        AppPrefs.kv.encode("user_nickname", nickname);
        presenter.view.onClear();
    }

    @Override
    public void onFailure(int code, String msg) {
        ToastManager.shortShow(msg);
    }
}
