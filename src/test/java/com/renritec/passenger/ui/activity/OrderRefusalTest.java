/*
 * Checks what the cancel and rating screens refuse. Each screen first refuses a missing choice
 * locally. After that, the server refuses the request, and the order stays as it was. The see
 * helper ties each action to the toast it must produce, and PollClock is set up before each test
 * and reset after it.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.RatingBar;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.jobs.PollClock;
import com.renritec.passenger.jobs.Rider;
import com.renritec.passenger.ui.dialog.TwoButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** What the cancel and rating screens refuse, before sending or by the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class OrderRefusalTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
        // The instance isn't kept. Only its construction here and the static reset in tearDown are
        // used.
        new PollClock();
    }

    @After
    public void tearDown() {
        PollClock.reset();
    }

    /**
     * The toast count is taken before the action. Waiting for it to rise means a toast with the
     * same text from an earlier step can't satisfy the check.
     */
    private static void see(String toast, Runnable action) {
        int shown = ShadowToast.shownToastCount();
        action.run();
        AppHost.waitUntil(toast, () -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelNeedsAReasonAndIsRefusedOnceTheTripHasBegun() {
        Rider rider = new Rider(null);
        OrderInfo order = rider.poll(rider.book(), 5);
        OrderComingActivity coming = AppHost.start(OrderComingActivity.class, Rider.extras(order));
        // Cancelling first asks for confirmation. The right button of that dialog leads to the
        // reason screen.
        coming.cancelClick(null);
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.right_tv).performClick();
        OrderCancelActivity cancel = AppHost.follow(coming, OrderCancelActivity.class);
        // No reason is selected yet, so the refusal comes before anything is sent.
        see(cancel.getString(R.string.cancel_tip), () -> cancel.cancelOrder(null));
        // Picking the first reason lets the request go out. The server then refuses it because the
        // trip has begun, and both screens stay open.
        shadowOf((ListView) cancel.findViewById(R.id.listView)).performItemClick(0);
        see("订单当前状态不可取消", () -> cancel.cancelOrder(null));
        assertFalse(cancel.isFinishing());
        assertFalse(coming.isFinishing());
        assertEquals(7, rider.find(order.getOrder_id()).getStatus());
    }

    @Test
    public void ratingNeedsStarsAndIsRefusedForARatedOrder() {
        Rider rider = new Rider(null);
        OrderInfo order = rider.poll(rider.book(), 7);
        OrderCommentActivity comment = AppHost.start(OrderCommentActivity.class,
                new android.content.Intent().putExtra("orderId", order.getOrder_id()));
        // With no stars chosen, the screen refuses locally and the server's order keeps a null
        // rating.
        see(comment.getString(R.string.ratingBar_tip), () -> comment.submitClick(null));
        assertNull(rider.find(order.getOrder_id()).getOrder_rating());

        // A rating of 2 is sent straight through the data layer, so the order is already rated
        // when the screen submits its 5 stars.
        HashMap<String, String> rate = new HashMap<>();
        rate.put("token", rider.data.getToken());
        rate.put("order_id", order.getOrder_id());
        rate.put("order_rating", "2");
        Rider.ok(rider.data.submitComment(rate).blockingFirst());
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(5);
        see("订单已评价", () -> comment.submitClick(null));
        assertFalse(comment.isFinishing());
        // The server's refusal leaves the first rating, 2, in place.
        assertEquals("2", rider.find(order.getOrder_id()).getOrder_rating());
    }
}
