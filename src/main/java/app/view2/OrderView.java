/*
 * View callbacks for a payment order, an activity model, and notice that an order was cancelled.
 */
package app.view2;

import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.PayOrderModel;

import framework.mvp.MvpView;

public interface OrderView extends MvpView {
    void showPayOrder(PayOrderModel model);
    void showActivity(ActivityModel model);
    void onOrderCancel();
}
