/*
 * Checks how order status drives the UI. It covers the history list's label and target screen for
 * each status, and the buttons the detail screen offers for paid, cancelled and rated orders. It
 * also covers the waiting screen's poll once time is advanced on the test clock. Orders are built
 * by Rider at chosen stages, and the expected labels and screens are parallel arrays indexed like
 * the history rows.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.jobs.PollClock;
import com.renritec.passenger.jobs.Rider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Status routing: which label and screen each order status gets, and what the detail offers. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatusTest {
    /**
     * Kept so the waiting-screen test can advance poll time and wait on timers.
     */
    private PollClock clock;

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
        clock = new PollClock();
    }

    @After
    public void tearDown() {
        PollClock.reset();
    }

    @Test
    public void historyLabelsEachStatusAndOpensItsScreen() {
        Rider rider = new Rider("100");
        List<OrderInfo> orders = new ArrayList<>();
        // Each new order is inserted at the front, so the list ends newest first. The row checks
        // below show the history uses the same order.
        for (int steps = 0; steps <= 5; steps++) {
            orders.add(0, rider.poll(rider.book(), steps));
        }
        orders.add(0, rider.poll(rider.book(), 7));
        orders.add(0, rider.paid());
        orders.add(0, rider.cancelled());
        // Index by index: the cancelled order, then the paid one, then the order polled 7 steps,
        // then those polled 5, 4, 3 and 2 steps, which all read "进行中". The order polled 1 step
        // reads "已接单", and the one polled 0 steps reads "派单中" and alone opens the waiting screen.
        String[] labels = {"已取消", "已支付", "待付款", "进行中", "进行中", "进行中", "进行中", "已接单", "派单中"};
        Class<?>[] screens = {OrderDetailActivity.class, OrderDetailActivity.class, OrderDetailActivity.class,
                OrderComingActivity.class, OrderComingActivity.class, OrderComingActivity.class,
                OrderComingActivity.class, OrderComingActivity.class, OrderWaitActivity.class};

        OrderListActivity list = AppHost.start(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Nine rows means the whole history has loaded before any row is clicked.
        AppHost.waitUntil("the orders", () -> rows.getAdapter().getItemCount() == labels.length);
        for (int i = 0; i < labels.length; i++) {
            // The status is used as the assertion message, so a failure names the status that was
            // routed wrongly.
            String status = "status " + orders.get(i).getStatus();
            assertEquals(status, labels[i], Rider.text(Rider.row(rows, i), R.id.status_tv));
            Rider.row(rows, i).performClick();
            // getNextStartedActivity consumes the intent, so each click's screen is checked on its
            // own.
            Intent opened = shadowOf(list).getNextStartedActivity();
            assertEquals(status, screens[i].getName(), opened.getComponent().getClassName());
            assertEquals(orders.get(i).getOrder_id(), opened.getStringExtra("orderId"));
        }
    }

    @Test
    public void detailOffersPayOnlyWhenDueAndRatingUntilRated() {
        Rider rider = new Rider("100");
        // A paid order shows the paid label and hides the pay button but still offers rating.
        OrderInfo paid = rider.paid();
        OrderDetailActivity detail = AppHost.start(OrderDetailActivity.class, Rider.extras(paid));
        assertEquals(detail.getString(R.string.had_pay), Rider.text(detail, R.id.pay_type));
        assertEquals(View.GONE, detail.findViewById(R.id.pay_btn).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_btn).getVisibility());

        // A cancelled order shows the cancelled label and the cancel tip, with no way to pay.
        detail = AppHost.start(OrderDetailActivity.class, Rider.extras(rider.cancelled()));
        assertEquals(detail.getString(R.string.order_cancel), Rider.text(detail, R.id.pay_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.cancel_tip_tv).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pay_btn).getVisibility());

        // The rating is sent through the data layer, and the detail is reopened with the order
        // fetched anew. The rating row then shows, and the rating button is gone.
        HashMap<String, String> rate = new HashMap<>();
        rate.put("token", rider.data.getToken());
        rate.put("order_id", paid.getOrder_id());
        rate.put("order_rating", "5");
        Rider.ok(rider.data.submitComment(rate).blockingFirst());
        detail = AppHost.start(OrderDetailActivity.class, Rider.extras(rider.find(paid.getOrder_id())));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rating_ll).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.comment_btn).getVisibility());
    }

    @Test
    public void waitingScreenSettlesAFinishedTripAndLeavesWhenNoOrderIsInService() {
        Rider rider = new Rider(null);
        OrderInfo order = rider.poll(rider.book(), 6);
        OrderWaitActivity wait = AppHost.start(OrderWaitActivity.class, Rider.extras(order));
        // Advancing the clock 15 lets the waiting screen poll. It sees the finished trip and opens
        // settlement with the order's driver.
        clock.elapse(15);
        Intent settlement = AppHost.nextStarted(wait);
        assertEquals(SettlementActivity.class.getName(), settlement.getComponent().getClassName());
        assertEquals(order.getDriver_id(), settlement.getStringExtra("driverId"));

        // A separate rider whose only order is cancelled gives the waiting screen no order in
        // service.
        OrderInfo gone = new Rider(null).cancelled();
        OrderWaitActivity empty = AppHost.start(OrderWaitActivity.class, Rider.extras(gone));
        clock.awaitTimers(2);
        clock.elapse(15);
        // The screen closes itself, and its toast is the reason.
        AppHost.waitUntil("the waiting screen to close", empty::isFinishing);
        assertEquals("订单信息有误", ShadowToast.getTextOfLatestToast());
    }
}
