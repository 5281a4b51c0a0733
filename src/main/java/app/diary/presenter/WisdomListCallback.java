package app.diary.presenter;

import app.net.observer.SimpleObserver;
import app.diary.core.ToastUtils;
import java.util.List;

/**
 * Delivers the price list to the VipView of the given presenter; failures only show the server
 * message as a toast.
 */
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
        ToastUtils.showToast(msg);
    }
}
