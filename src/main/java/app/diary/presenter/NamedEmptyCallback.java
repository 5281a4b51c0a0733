/*
 * Accepts a list reply and discards it: the constructor keeps no reference to the
 * ListPresenterProvider, so success touches no view, and failure toasts the message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class NamedEmptyCallback extends SimpleObserver {

    public NamedEmptyCallback(ListPresenterProvider provider) {
    }

    // The returned list is not used.
    @Override
    public void onSuccess(Object o) {
        List diaries = (List) o;
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
