/*
 * Drives the order and wallet screens under Robolectric against the server and checks both what
 * the screens show and what the server holds. Each test uses Rider to register and log in a fresh
 * member, then to book orders and advance them on the server with poll. It starts a screen with
 * the extras the app itself passes, then follows the intents that screen starts. Screen requests
 * run on io threads, so results are awaited through AppHost.waitUntil rather than read at once.
 */
package com.renritec.passenger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.ui.activity.CashierActivity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.MyAccountActivity;
import com.renritec.passenger.ui.activity.MyAccountListActivity;
import com.renritec.passenger.ui.activity.OrderCancelActivity;
import com.renritec.passenger.ui.activity.OrderComingActivity;
import com.renritec.passenger.ui.activity.OrderCommentActivity;
import com.renritec.passenger.ui.activity.OrderDetailActivity;
import com.renritec.passenger.ui.activity.OrderEndActivity;
import com.renritec.passenger.ui.activity.OrderListActivity;
import com.renritec.passenger.ui.activity.OrderWaitActivity;
import com.renritec.passenger.ui.activity.PayFinishActivity;
import com.renritec.passenger.ui.activity.RechargeActivity;
import com.renritec.passenger.ui.activity.SettlementActivity;
import com.renritec.passenger.ui.dialog.TwoButtonDialog;
import com.renritec.passenger.util.DateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** J18-J25: an order's life, payment, rating, history, wallet and token, each from its first screen. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Replaces the computation scheduler, so screen poll timers fire only when elapse advances
     * this clock.
     */
    private PollClock clock;

    @Before
    public void setUp() throws Exception {
        // Clears the stored login and app state so that no test sees another test's member or
        // orders.
        AppHost.freshInstall();
        // Built after the fresh install and before any screen starts, so every poll timer a screen
        // subscribes lands on this clock.
        clock = new PollClock();
    }

    @After
    public void tearDown() {
        // Removes the scheduler handler; without this, the test clock would stay installed for
        // later test classes and their timers would never fire.
        PollClock.reset();
    }

    @Test
    public void j18_waitingOrderOpensTheDriverScreenWhenTakenOrIsCancelledWithAReason() {
        Rider rider = new Rider(null);
        OrderInfo order = rider.book();
        // The screen receives both the full order and its id, as Rider.extras builds them.
        OrderWaitActivity wait = AppHost.start(OrderWaitActivity.class, Rider.extras(order));
        // First waits until the screen's poll timer exists, then advances 15 s to fire one poll;
        // the test expects that poll to find the order taken.
        clock.elapse(15);
        Intent coming = AppHost.nextStarted(wait);
        assertEquals(OrderComingActivity.class.getName(), coming.getComponent().getClassName());
        assertEquals(order.getOrder_id(), coming.getStringExtra("orderId"));
        assertTrue(wait.isFinishing());

        OrderInfo second = rider.book();
        OrderWaitActivity waiting = AppHost.start(OrderWaitActivity.class, Rider.extras(second));
        // A null view works here because the click handler never reads its argument; the right
        // button of the confirm dialog then opens the cancel screen.
        waiting.cancelClick(null);
        ((TwoButtonDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.right_tv).performClick();
        OrderCancelActivity cancel = AppHost.follow(waiting, OrderCancelActivity.class);
        // Selects the reason at position 1, so the cancel request carries a reason.
        shadowOf((ListView) cancel.findViewById(R.id.listView)).performItemClick(1);
        cancel.cancelOrder(null);
        // The cancel request is asynchronous, and the screen finishes only once the server has
        // answered.
        AppHost.waitUntil("the cancel", cancel::isFinishing);
        // Rider.find reads the order list, which leaves the order where it is, so this is the
        // state the cancel produced.
        assertEquals(11, rider.find(second.getOrder_id()).getStatus());
        // Cancelling from the cancel screen also closes the waiting screen behind it.
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void j19_driverCardAndStatusFollowTheServerUntilSettlement() {
        Rider rider = new Rider(null);
        // One server step gives the order a driver before the driver screen opens, so the card can
        // load at once.
        OrderInfo order = rider.poll(rider.book(), 1);
        OrderComingActivity coming = AppHost.start(OrderComingActivity.class, Rider.extras(order));
        AppHost.waitUntil("the driver card", () -> Rider.text(coming, R.id.car_num_tv).equals("京A·10101"));
        assertEquals("王师傅", Rider.text(coming, R.id.driver_name_tv));
        assertEquals(coming.getString(R.string.status_accepted), Rider.text(coming, R.id.status_tv));
        int[] steps = {R.string.status_set_out, R.string.status_arrived, R.string.status_picked_up, R.string.status_in_trip};
        for (int step : steps) {
            // The first status needs no time to pass; elapse(0) still waits for the timer. Each
            // later status needs one 5 s poll.
            clock.elapse(step == steps[0] ? 0 : 5);
            AppHost.waitUntil(coming.getString(step), () -> Rider.text(coming, R.id.status_tv).equals(coming.getString(step)));
        }
        // One more 5 s poll after the in-trip status makes the screen open settlement.
        clock.elapse(5);
        Intent settlement = AppHost.nextStarted(coming);
        assertEquals(SettlementActivity.class.getName(), settlement.getComponent().getClassName());
        // The driver id travels as an extra; j20 builds the same intent by hand.
        assertEquals("D10101", settlement.getStringExtra("driverId"));
        assertEquals(9, rider.find(order.getOrder_id()).getStatus());
    }

    @Test
    public void j20_settlementAndTripSummaryShowTheServersFareAndDriverThenGoToPay() {
        Rider rider = new Rider(null);
        // Seven server steps bring the order to the point where the server reports a fare.
        OrderInfo order = rider.poll(rider.book(), 7);
        SettlementActivity settlement = AppHost.start(SettlementActivity.class,
                Rider.extras(order).putExtra("driverId", order.getDriver_id()));
        // The fare is shown with two decimals plus a unit suffix.
        AppHost.waitUntil("the fare", () -> Rider.text(settlement, R.id.price_tv).equals("20.00元"));
        assertEquals("含其他费用0.00元", Rider.text(settlement, R.id.desc_tv));
        // The expected time comes from the same DateUtils formatter applied to the order's end
        // service time.
        assertEquals(DateUtils.formatMonthDayHourMinute(order.getEnd_service_time()), Rider.text(settlement, R.id.time_tv));
        assertEquals("天安门", Rider.text(settlement, R.id.from_tv));
        assertEquals("北京站", Rider.text(settlement, R.id.to_tv));
        settlement.gotoPayClick(null);
        OrderEndActivity end = AppHost.follow(settlement, OrderEndActivity.class);
        // The summary shows the amount without the unit that settlement adds.
        assertEquals("20.00", Rider.text(end, R.id.money_tv));
        AppHost.waitUntil("the driver", () -> Rider.text(end, R.id.name_tv).equals("王师傅"));
        assertEquals("京A·10101", Rider.text(end, R.id.car_num_tv));
        end.gotoPayClick(null);
        Intent cashier = AppHost.nextStarted(end);
        assertEquals(CashierActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(order.getOrder_id(), cashier.getStringExtra("orderId"));
        // The total is passed on as a string, and j21 starts the cashier with the same value.
        assertEquals("20.00", cashier.getStringExtra("order_total"));
    }

    @Test
    public void j21_theBalancePaysTheOrderOnTheServer() {
        // An opening balance of 100 leaves enough to pay a 20.00 fare.
        Rider rider = new Rider("100");
        OrderInfo order = rider.poll(rider.book(), 7);
        CashierActivity cashier = AppHost.start(CashierActivity.class, new Intent()
                .putExtra("orderId", order.getOrder_id()).putExtra("order_total", "20.00"));
        // Two decimals are expected even though the opening balance was given as "100".
        AppHost.waitUntil("the balance", () -> Rider.text(cashier, R.id.balance_tv).equals("100.00"));
        cashier.payClick(null);
        PayFinishActivity finish = AppHost.follow(cashier, PayFinishActivity.class);
        // The status is read from the server, so the payment must have been recorded there and not
        // only on screen.
        assertEquals(10, rider.find(order.getOrder_id()).getStatus());
        // 100.00 minus the 20.00 fare leaves 80.00.
        assertEquals("80.00", rider.balance());
        finish.closeClick(null);
        // Closing the finish screen closes the cashier under it too.
        assertTrue(cashier.isFinishing());
    }

    @Test
    public void j22_starsAndCommentAreSavedAndTheOrderDetailRefreshes() throws Exception {
        Rider rider = new Rider(null);
        // A finished order, so the detail screen offers rating.
        OrderInfo order = rider.poll(rider.book(), 7);
        OrderDetailActivity detail = AppHost.start(OrderDetailActivity.class, Rider.extras(order));
        detail.gotoCommentPage(null);
        OrderCommentActivity comment = AppHost.follow(detail, OrderCommentActivity.class);
        ((RatingBar) comment.findViewById(R.id.ratingBar)).setRating(4);
        CheckBox tag = comment.findViewById(R.id.checkbox_one);
        tag.performClick();
        ((EditText) comment.findViewById(R.id.memo_edit)).setText("准时");
        comment.submitClick(null);
        // The detail screen refreshes after the comment is saved; waiting on its stars also waits
        // for the save.
        AppHost.waitUntil("the detail's stars", () -> ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating() == 4);
        assertTrue(comment.isFinishing());
        assertEquals(View.GONE, detail.findViewById(R.id.comment_btn).getVisibility());
        // The server stores the rating as the string "4".
        assertEquals("4", rider.find(order.getOrder_id()).getOrder_rating());
        // The app does not read rating_memo, so the raw JSON is checked; the memo is the checked
        // tag's text, a space, then the typed text.
        assertTrue(rider.ordersJson().contains("\"rating_memo\":\"" + tag.getText() + " 准时\""));
    }

    @Test
    public void j23_historyPagesAndOpensTheDetailOfferingPayAndRating() {
        Rider rider = new Rider(null);
        // Ten orders left waiting, plus the finished one, make eleven, one more than the ten rows
        // the first page is expected to hold.
        for (int i = 0; i < 10; i++) {
            rider.book();
        }
        OrderInfo finished = rider.poll(rider.book(), 7);
        OrderListActivity list = AppHost.start(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // Row 0 is expected to be the order booked last, the finished one, and row 1 a waiting
        // order.
        assertEquals("待付款", Rider.text(Rider.row(rows, 0), R.id.status_tv));
        assertEquals("派单中", Rider.text(Rider.row(rows, 1), R.id.status_tv));
        // Scrolling to the last row of the first page is what makes the list request page two.
        Rider.row(rows, 9);
        AppHost.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 11);

        Rider.row(rows, 0).performClick();
        OrderDetailActivity detail = AppHost.follow(list, OrderDetailActivity.class);
        // The detail screen is opened for the row's order, passed by id.
        assertEquals(finished.getOrder_id(), detail.getIntent().getStringExtra("orderId"));
        assertEquals(detail.getString(R.string.wait_pay), Rider.text(detail, R.id.pay_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pay_btn).getVisibility());
        // An unpaid, unrated order offers both paying and rating.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.comment_btn).getVisibility());
    }

    @Test
    public void j24_walletShowsTheBalanceAndListsAndARechargeStaysUnpaid() {
        Rider rider = new Rider("100");
        MyAccountActivity account = AppHost.start(MyAccountActivity.class, new Intent());
        // An opening balance of 100 means the first view of the wallet shows 100.00.
        AppHost.waitUntil("the balance", () -> Rider.text(account, R.id.money_tv).equals("100.00"));
        account.findViewById(R.id.nav_right_tv).performClick();
        MyAccountListActivity details = AppHost.follow(account, MyAccountListActivity.class);
        assertEquals(Arrays.asList("充值记录", "消费记录"), AppHost.visibleTexts(details.findViewById(R.id.tabLayout)));
        RecyclerView recharges = details.findViewById(R.id.recyclerView);
        // The test expects one row in the list, for the opening balance that was set.
        AppHost.waitUntil("the recharge list", () -> recharges.getAdapter().getItemCount() == 1);

        account.gotoRechargePage(null);
        RechargeActivity recharge = AppHost.follow(account, RechargeActivity.class);
        // Picks the second amount and pays by one channel, then the other.
        recharge.findViewById(R.id.rb_two).performClick();
        recharge.findViewById(R.id.rb_alipay).performClick();
        recharge.OnRechargeEvent(null);
        recharge.findViewById(R.id.rb_wechat).performClick();
        recharge.OnRechargeEvent(null);
        // both SDKs answer unpaid: nothing follows and the balance stays
        long end = System.currentTimeMillis() + 1500;
        // The payment SDKs answer off the test thread, so the main looper is idled for 1.5 s of
        // real time to let both answers arrive.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // No screen follows an unpaid answer, and the server balance is unchanged.
        assertNull(shadowOf(recharge).getNextStartedActivity());
        assertEquals("100.00", rider.balance());
    }

    @Test
    public void j25_aTokenOlderThanADayIsExchangedWhenTheHomeScreenComesBack() {
        // Given as 12.5 so that the two-decimal display can be checked later.
        Rider rider = new Rider("12.5");
        String old = rider.data.getToken();
        // 25 hours in the past: 25 × 3600 × 1000 = 90,000,000 ms, more than one day.
        rider.data.setRefreshTokenTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        AppHost.setLocation(39.908, 116.397);
        // setup() creates, starts and resumes the home screen, which is then the foreground.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // the app goes to the background and comes back
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // Saves the current process list so the foreground state can be put back before the
        // restart.
        List<ActivityManager.RunningAppProcessInfo> foreground = am.getRunningAppProcesses();
        String app = home.get().getPackageName();
        // Reports the app process as cached while the screen pauses and stops, so the home screen
        // is seen to go to the background.
        ActivityManager.RunningAppProcessInfo behind = new ActivityManager.RunningAppProcessInfo(app, 1, new String[]{app});
        behind.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Arrays.asList(behind));
        home.pause().stop();
        // Restored before the restart, so the return counts as a move back to the foreground and
        // the token exchange starts.
        shadowOf(am).setProcesses(foreground);
        home.restart().start().resume();

        AppHost.waitUntil("a new token", () -> !old.equals(rider.data.getToken()));
        // The refresh time must also be reset to within the last minute, or the next return would
        // exchange the token again.
        assertTrue(rider.data.getRefreshTokenTime() > System.currentTimeMillis() - 60000);
        MyAccountActivity account = AppHost.start(MyAccountActivity.class, new Intent());
        // Loads the balance with the new token; 12.5 is shown as 12.50.
        AppHost.waitUntil("the balance", () -> Rider.text(account, R.id.money_tv).equals("12.50"));
        // The replaced token no longer works: the server answers the account request with error
        // code 101.
        assertEquals("101", rider.data.getAccount(rider.data.getMemberId(), rider.phone, "", "", old).blockingFirst().getErr_code());
    }
}
