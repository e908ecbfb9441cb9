/*
 * Checks that the home screen's in-service banner opens the screen that matches the order's
 * current status. An order is created straight through the data layer, then home is opened, and
 * its poll moves the order to an accepted state. At that point the banner leads to the
 * driver-coming screen. The test then reloads home's orders repeatedly, each time waiting for the
 * next status via reflection on the private order list. Once the trip is at its final checked
 * status, the banner leads to settlement with the stub server's driver id.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.jobs.Booking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import stubs.server.StubServer;

/** The home screen's in-service banner opens the screen that fits the order's status. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityOrderBannerTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    /**
     * Wraps the reflective read so the wait lambda below can call it without handling a checked
     * exception. An access failure is raised as a test failure.
     */
    private static Object get(Field field, Object of) {
        try {
            return field.get(of);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void bannerOpensTheDriverScreenThenSettlementAsTheTripEnds() throws Exception {
        DataManager dm = Booking.logIn("13800002201");
        // The order form is sent through DataManager directly, skipping the booking screens. The
        // token and member id come from the login just made.
        HashMap<String, String> form = new HashMap<>();
        form.put("token", dm.getToken());
        form.put("member_id", dm.getMemberId());
        form.put("franchisee_id", "101");
        form.put("vehicle_type_id", "1");
        form.put("start_address", "天安门广场");
        form.put("start_address_latitude", "39.9087");
        form.put("start_address_longitude", "116.3975");
        form.put("mileage", "5");
        // blockingFirst waits for the server's answer, so the order exists before home opens.
        String id = dm.createOrder(form).blockingFirst().getData().getOrder_id();

        MainActivity main = Booking.openHome(39.9087, 116.3975);   // its poll lets the driver accept
        View banner = main.findViewById(R.id.top_tip_tv);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // The driver screen receives the whole order as a serializable extra, and its id must
        // match the created one.
        Intent coming = AppHost.nextStarted(main);
        assertEquals(OrderComingActivity.class.getName(), coming.getComponent().getClassName());
        assertEquals(id, ((OrderInfo) coming.getSerializableExtra("orderInfo")).getOrder_id());

        // Home keeps its loaded orders in a private field, so reflection is the only way to see
        // which status it has reached.
        Field orders = MainActivity.class.getDeclaredField("orders");
        orders.setAccessible(true);
        // The step skips 8. Traced, status goes 4, 5, 6, 7, then 9, and the next step, 10, ends
        // the loop.
        for (int status = 4; status <= 9; status = status == 7 ? 9 : status + 1) {
            final int expected = status;
            // Each pass asks home to reload and then waits until the first order shows the
            // expected status. Without that wait, a stale list could pass the check.
            main.loadOrders();
            AppHost.waitUntil("status " + status, () -> {
                List<?> shown = (List<?>) get(orders, main);
                return !shown.isEmpty() && ((OrderInfo) shown.get(0)).getStatus() == expected;
            });
        }
        // After status 9, the same banner opens settlement. The driver id is checked against the
        // stub server's stored order, not the local copy.
        Booking.tap(banner);
        Intent settlement = AppHost.nextStarted(main);
        assertEquals(SettlementActivity.class.getName(), settlement.getComponent().getClassName());
        assertEquals(StubServer.order(id).get("driver_id"), settlement.getStringExtra("driverId"));
    }
}
