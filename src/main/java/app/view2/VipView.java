/*
 * View callbacks for a VIP purchase: a list of price options, the resulting payment order, and a
 * LoginModel for the user.
 */
package app.view2;

import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.model.LoginModel;
import com.rallarex.peltavik.model.PayOrderModel;

import java.util.List;

import framework.mvp.MvpView;

public interface VipView extends MvpView {
    void showVipPrices(List<BuyVipPriceModel> list);
    void showVipOrder(PayOrderModel model);
    void showVipLogin(LoginModel model);
}
