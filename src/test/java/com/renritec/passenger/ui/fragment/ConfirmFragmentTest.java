/*
 * Drives the confirm screen end to end under Robolectric: each test starts from AppHost's fresh
 * install, logs in through the Booking helpers, fills the home form and follows the
 * ConfirmActivity it starts. The checks read what the screen shows (price, loading text, time) and
 * what the order calls carried. Those calls are read back through Booking's order helpers and the
 * DataManager's order list. Prices and refusals are awaited with AppHost.waitUntil rather than
 * read at once.
 */
package com.renritec.passenger.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.jobs.Booking;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The confirm screen's rules: the price comes from the order's franchisee and vehicle, a refused
 * price leaves nothing to submit, and a reservation sends the time last picked.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfirmFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so no test sees the logins, picks or orders an earlier one left
        // behind.
        AppHost.freshInstall();
    }

    @Test
    public void franchiseePickedOnTheFormPricesAndListsItsOwnVehicles() {
        // Each test logs in a number of its own (…2001, …2002, …2003).
        Booking.logIn("13800002001");
        // 北京南站, in 丰台区, which no franchisee lists: the picker offers all of the city's.
        MainActivity main = Booking.openHome(39.8652, 116.3786);
        // Entry 1 of the picker is expected to be 京海淀, the franchisee that the price and the
        // vehicle list below depend on.
        Booking.pickFranchisee(main.findViewById(R.id.franchisee_tv), 1);
        assertEquals("京海淀", ((TextView) main.findViewById(R.id.franchisee_tv)).getText().toString());

        main.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "国贸", "国贸大厦");
        ConfirmActivity confirm = AppHost.follow(main, ConfirmActivity.class);
        TextView price = confirm.findViewById(R.id.price_tv);
        Booking.waitForPrice(confirm);
        assertEquals("26.75", price.getText().toString());   // 京海淀: 9 + 8.45 km * 2.1

        // For 京海淀 the vehicle list must hold exactly these two, in this order; choosing 舒适型
        // reprices the trip.
        assertEquals("[经济型, 舒适型]", Booking.chooseVehicle(confirm.findViewById(R.id.vehicle_tv), "舒适型").toString());
        // Waiting on the text, rather than reading it at once, keeps the check from catching the
        // old 26.75 before the new price arrives.
        AppHost.waitUntil("the 舒适型 price", () -> "37.50".equals(price.getText().toString()));
        confirm.findViewById(R.id.submit_btn).performClick();
        // The id sent with the order must be 102, the franchisee picked on the home form, not one
        // found from the start point.
        assertEquals("102", Booking.orderOpened(confirm).get("franchisee_id"));
    }

    @Test
    public void aPriceTheServerRefusesLeavesNothingToSubmit() {
        DataManager dm = Booking.logIn("13800002002");
        ConfirmActivity confirm = Booking.confirmRideNow("999");
        TextView loading = confirm.findViewById(R.id.loading_tv);
        // Instead of a price, the loading text turns into the refusal message, and the server's
        // reason appears as a toast.
        AppHost.waitUntil("the refusal", () -> "暂无法获取价格".equals(loading.getText().toString()));
        assertEquals("加盟商不存在", ShadowToast.getTextOfLatestToast());

        // With no price, the submit click must neither start an activity nor create an order.
        confirm.findViewById(R.id.submit_btn).performClick();
        AppHost.waitUntil("a moment", () -> true);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        // Fetched with the member's id and token, the order list must still be empty after the
        // refused click.
        assertTrue(dm.getOrderList(dm.getMemberId(), 1, dm.getToken()).blockingFirst().getData().isEmpty());
    }

    @Test
    public void aReservationSendsTheTimePickedLastAndStaysOffTheWaitScreen() {
        MainActivity main = Booking.home("13800002003");
        // Switches the home form to a reservation before any time is picked.
        main.findViewById(R.id.order_rb).performClick();
        main.findViewById(R.id.time_rl).performClick();
        // pickTime returns the text it chose, so the checks compare with whatever 明天 renders as
        // rather than a fixed date.
        String tomorrow = Booking.pickTime(main, "明天");
        main.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "国贸", "国贸大厦");

        ConfirmActivity confirm = AppHost.follow(main, ConfirmActivity.class);
        TextView time = confirm.findViewById(R.id.time_tv);
        // The time picked on the home form is carried over to the confirm screen.
        assertEquals(tomorrow, time.getText().toString());
        confirm.findViewById(R.id.time_rl).performClick();
        // A second pick here must replace the carried time, and the order must send this later
        // one.
        String dayAfter = Booking.pickTime(confirm, "后天");
        assertEquals(dayAfter, time.getText().toString());
        Booking.submitWhenPriced(confirm);

        // The confirm screen finishing with no activity started after it is what keeps a
        // reservation off the wait screen.
        AppHost.waitUntil("the order", confirm::isFinishing);
        assertNull(shadowOf(confirm).getNextStartedActivity());
        Map<String, Object> order = Booking.lastOrder();
        assertEquals(dayAfter, order.get("appointment_time"));
        // order_type arrives as the string "2" for a reservation, not as a number.
        assertEquals("2", order.get("order_type"));
    }
}
