/*
 * Keeps a name given at construction and shows it as a message on a ListPresenterProvider's view
 * when a list reply succeeds; failure toasts the server message.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class NamedListCallback extends SimpleObserver {
    public final String name;
    public final ListPresenterProvider provider;

    public NamedListCallback(ListPresenterProvider provider, String name) {
        this.provider = provider;
        this.name = name;
    }

    @Override
    public void onSuccess(Object o) {
        // The list is cast but not read; only the stored name reaches the view.
        List diaries = (List) o;
        provider.view.showMessage(name);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
