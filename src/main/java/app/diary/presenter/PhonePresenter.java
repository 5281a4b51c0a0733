/*
 * Creates a payment order for a product and hands the resulting PayOrderModel to the OrderView,
 * with the request wrapped in the view's loading state.
 */
package app.diary.presenter;

import app.diary.base.mvp.presenter.BasePresenter;
import app.net.api.ApiService;
import app.net.observer.SimpleObserver;
import app.view2.OrderView;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.params.PhoneParams;
import com.rallarex.peltavik.tool.ToastManager;

public class PhonePresenter extends BasePresenter<OrderView> {

    public ApiService api;

    public PhonePresenter(ApiService api) {
        this.api = api;
    }

    /**
     * Shows loading first, and both outcomes end it: success shows the pay order before hiding
     * loading, while failure toasts the server message before hiding loading.
     */
    public void buyProduct(String product) {
        view.showLoading();
        PhoneParams param = new PhoneParams();
        // The product string is sent as given in PhoneParams.
        param.product = product;
        this.subscribe(api.createOrder(param), new SimpleObserver() {
            @Override
            public void onSuccess(Object o) {
                PayOrderModel model = (PayOrderModel) o;
                PhonePresenter.this.view.showPayOrder(model);
                PhonePresenter.this.view.hideLoading();
            }

            @Override
            public void onFailure(int status, String msg) {
                ToastManager.shortShow(msg);
                PhonePresenter.this.view.hideLoading();
            }
        });
    }
}
