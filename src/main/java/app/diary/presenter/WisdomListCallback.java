/*
 * Passes a list result to a WisdomPresenterProvider's VipView as its price list; a failure only
 * toasts the server message, and a result that is not a List throws.
 */
package app.diary.presenter;

import app.net.observer.SimpleObserver;
import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class WisdomListCallback extends SimpleObserver {
    public final WisdomPresenterProvider wisdomProvider;

    public WisdomListCallback(WisdomPresenterProvider wisdomProvider) {
        this.wisdomProvider = wisdomProvider;
    }

    @Override
    public void onSuccess(Object o) {
        List prices = (List) o;
        wisdomProvider.view.showVipPrices(prices);
    }

    @Override
    public void onFailure(int status, String msg) {
        ToastManager.shortShow(msg);
    }
}
