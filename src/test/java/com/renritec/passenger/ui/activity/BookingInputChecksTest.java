/*
 * Checks that the booking screens refuse bad input before anything is sent, and that a passenger
 * the server has no name for still books under their phone. The first test drives three screens in
 * turn: home in reservation mode, the rental screen and the phone entry screen. Each one must show
 * a toast and stay open. The second test changes the passenger from the confirm screen through two
 * nested result screens. It then reads the order the stub server received, to see the passenger
 * phone kept apart from the account's phone.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.Booking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Mistakes the booking screens catch before sending, and a passenger the server doesn't know. */
@RunWith(RobolectricTestRunner.class)
public class BookingInputChecksTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    @Test
    public void aReservationOrPackageWithoutTimeAndAMalformedPassengerPhoneAreRefused() {
        MainActivity main = Booking.home("13800002501");
        // Reservation mode is selected before a destination is searched, so the destination is
        // picked with no time set. The toast is the refusal, and a null next activity shows that
        // no screen opened.
        Booking.tap(main.findViewById(R.id.order_rb));
        main.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "国贸", "国贸大厦");
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The rental screen is started directly with its service extras, not reached from home.
        // Submitting at once leaves the time empty.
        Intent intent = new Intent();
        intent.putExtra("serviceTypeId", 101);
        intent.putExtra("name", "半日租(4小时50公里)");
        intent.putExtra("city", "北京市");
        intent.putExtra("franchisee_id", "101");
        RentActivity rent = AppHost.start(RentActivity.class, intent);
        rent.findViewById(R.id.submit_btn).performClick();
        assertEquals(rent.getString(R.string.rent_time_hint), ShadowToast.getTextOfLatestToast());

        Intent phone = new Intent();
        phone.putExtra("type", "phone");
        OrderInputActivity input = AppHost.start(OrderInputActivity.class, phone);
        ((EditText) input.findViewById(R.id.phone_edit)).setText("1380000");
        // Seven digits are too short for a phone. The screen shows the hint toast and is not
        // finishing, so it returns no result.
        input.finishEvent(null);
        assertEquals(input.getString(R.string.input_right_phone_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(input.isFinishing());
    }

    @Test
    public void aPassengerWithoutANameOnTheServerRidesUnderTheirPhone() {
        Booking.logIn("13800002502");
        ConfirmActivity confirm = Booking.confirmRideNow("101");
        // Each answer block acts inside the screen opened from the one before it: confirm, then
        // change passenger, then phone input. Its result flows back up to the confirm screen.
        confirm.findViewById(R.id.passenger_rl).performClick();
        Booking.answer(confirm, ChangePassengerActivity.class, change -> {
            change.findViewById(R.id.confirm_btn).performClick();
            Booking.answer(change, OrderInputActivity.class, input -> {
                ((EditText) input.findViewById(R.id.phone_edit)).setText("13900000000");
                AppHost.waitUntil("the name lookup", () -> true);
                input.finishEvent(null);
            });
        });
        // The server has no name for this number, so the label falls back to the phone itself.
        assertEquals("13900000000", ((TextView) confirm.findViewById(R.id.pick_passenger)).getText().toString());

        Booking.submitWhenPriced(confirm);
        // The opened order carries both numbers: the chosen passenger's phone, and the logged-in
        // account's phone as user_mobile.
        Map<String, Object> order = Booking.orderOpened(confirm);
        assertEquals("13900000000", order.get("passenger_mobile"));
        assertEquals("13800002502", order.get("user_mobile"));
    }
}
