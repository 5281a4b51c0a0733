/*
 * Checks the VIP price list and WeChat order creation on the StubServer. An order gets a prepay id
 * and is stored as unpaid, and since nothing marks it paid, the user stays non-VIP. A second test
 * checks that the appointment flag in the order settings goes from 0 to 1 after tomatoAppointment.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.net.api.ApiService;

import com.rallarex.peltavik.model.ActivityModel;
import com.rallarex.peltavik.model.BuyVipPriceModel;
import com.rallarex.peltavik.model.PayOrderModel;
import com.rallarex.peltavik.params.PhoneParams;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing stand-in lists prices and makes orders, but never pays them. */
@RunWith(RobolectricTestRunner.class)
public class ServerBillingTest {

    @Test
    public void vipOrderIsAnsweredButStaysUnpaid() throws Exception {
        ApiService api = ServerTests.api();
        ServerTests.login(api, "13900000021");
        List<BuyVipPriceModel> prices = ServerTests.list(api.getOrderSettingsCommon().blockingFirst());
        // Three price rows are expected, and the last one is the permanent plan.
        assertEquals(3, prices.size());
        assertEquals(1, prices.get(2).getIs_permanent());

        PhoneParams params = new PhoneParams();
        // The order uses the type of the first price, taken from the list rather than written into
        // the test.
        params.setType(prices.get(0).getType());
        PayOrderModel order = ServerTests.values(api.createWxOrder(params).blockingFirst());
        assertFalse(order.getPrepay_id().isEmpty());
        // The order just made is taken as the last entry of the server's order list, which also
        // holds orders from every other test on the same server.
        assertEquals("unpaid", ServerTests.server().store.orders.get(ServerTests.server().store.orders.size() - 1).status);

        // No payment step follows, so both user_type and is_vip are expected to stay 0.
        assertEquals(0, ServerTests.values(api.getUserInfo().blockingFirst()).getUserinfo().getUser_type());
        assertEquals(0, ServerTests.values(api.getUserInfo().blockingFirst()).getUserinfo().getIs_vip());
    }

    @Test
    public void jointSaleAppointmentIsRemembered() throws Exception {
        ApiService api = ServerTests.api();
        ServerTests.login(api, "13900000022");
        // A new account starts with is_appointment 0 and three products in product_2.
        ActivityModel before = ServerTests.values(api.getOrderSetting().blockingFirst());
        assertEquals(0, before.getIs_appointment());
        assertEquals(3, before.getProduct_2().size());
        ServerTests.values(api.tomatoAppointment().blockingFirst());
        assertEquals(1, ServerTests.values(api.getOrderSetting().blockingFirst()).getIs_appointment());
    }
}
