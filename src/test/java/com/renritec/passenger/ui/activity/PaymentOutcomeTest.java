/*
 * Checks what the cashier and recharge screens do with each payment answer. A short balance or an
 * unpaid answer leaves the order due and the cashier open. The Alipay result set for the test
 * picks between the finish page and the ask page. A payment started from an order's detail closes
 * the order pages behind it and refreshes the history. The helpers start the cashier, wait for the
 * balance, and tie each payment to the toast it must show.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.jobs.Rider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** What each payment answer leads to, and the pages a finished payment closes or refreshes. */
@RunWith(RobolectricTestRunner.class)
public class PaymentOutcomeTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    /**
     * The cashier gets the order id and total as extras. Waiting for the balance text makes sure
     * the account has loaded before any payment.
     */
    private static CashierActivity cashier(OrderInfo order, String balance) {
        CashierActivity cashier = AppHost.start(CashierActivity.class, new Intent()
                .putExtra("orderId", order.getOrder_id()).putExtra("order_total", order.getOrder_total()));
        AppHost.waitUntil("the balance", () -> Rider.text(cashier, R.id.balance_tv).equals(balance));
        return cashier;
    }

    /**
     * Selects the channel, then pays. The toast count taken first keeps an identical earlier toast
     * from passing the check.
     */
    private static void payAndSee(CashierActivity cashier, int channel, String toast) {
        int shown = ShadowToast.shownToastCount();
        cashier.findViewById(channel).performClick();
        cashier.payClick(null);
        AppHost.waitUntil(toast, () -> ShadowToast.shownToastCount() > shown);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpaidAnswersAndAShortBalanceLeaveTheOrderDue() {
        // A balance of 5.00 can't cover the order, and the other two channels answer "未支付". So the
        // order keeps status 9 and the balance stays 5.00.
        Rider rider = new Rider("5");
        OrderInfo order = rider.poll(rider.book(), 7);
        CashierActivity cashier = cashier(order, "5.00");
        payAndSee(cashier, R.id.account_rb, "账户余额不足");
        payAndSee(cashier, R.id.alipay_rb, "订单未支付");
        payAndSee(cashier, R.id.wechat_rb, "订单未支付");
        assertEquals(9, rider.find(order.getOrder_id()).getStatus());
        assertEquals("5.00", rider.balance());
        assertFalse(cashier.isFinishing());
    }

    @Test
    public void alipayAnswersOpenTheFinishOrTheAskPage() {
        Rider rider = new Rider(null);
        OrderInfo order = rider.poll(rider.book(), 7);
        CashierActivity cashier = cashier(order, "0.00");
        cashier.findViewById(R.id.alipay_rb).performClick();
        // A result status of 8000 opens the page asking whether payment went through. Answering
        // "not paid" there leaves the cashier open.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "8000"));
        cashier.payClick(null);
        PayBackActivity ask = AppHost.follow(cashier, PayBackActivity.class);
        ask.noPayClick(null);
        assertFalse(cashier.isFinishing());
        // A result status of 9000 opens the finish page for this order.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        cashier.payClick(null);
        assertEquals(order.getOrder_id(), AppHost.follow(cashier, PayFinishActivity.class).getIntent().getStringExtra("orderId"));

        MyAccountActivity account = AppHost.start(MyAccountActivity.class, new Intent());
        AppHost.waitUntil("the account", () -> Rider.text(account, R.id.money_tv).equals("0.00"));
        account.gotoRechargePage(null);
        RechargeActivity recharge = AppHost.follow(account, RechargeActivity.class);
        recharge.findViewById(R.id.rb_alipay).performClick();
        // A recharge paid with result 9000 opens the same finish page with the recharge text.
        // Closing it also finishes the recharge screen.
        PayTask.setNextResultForTest(Collections.singletonMap("resultStatus", "9000"));
        recharge.OnRechargeEvent(null);
        PayFinishActivity done = AppHost.follow(recharge, PayFinishActivity.class);
        assertEquals(done.getString(R.string.recharge_tip), Rider.text(done, R.id.tip_tv));
        done.closeClick(null);
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void aPaymentFromTheDetailClosesTheOrderPagesAndRefreshesTheHistory() {
        Rider rider = new Rider("100");
        OrderInfo order = rider.poll(rider.book(), 7);
        OrderListActivity list = AppHost.start(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        AppHost.waitUntil("the order", () -> rows.getAdapter().getItemCount() == 1);
        // The end screen is started only so the test can check that a finished payment closes it
        // too.
        OrderEndActivity end = AppHost.start(OrderEndActivity.class,
                Rider.extras(order).putExtra("driverId", order.getDriver_id()));
        OrderDetailActivity detail = AppHost.start(OrderDetailActivity.class, Rider.extras(order));
        detail.gotoPayClick(null);
        CashierActivity cashier = AppHost.follow(detail, CashierActivity.class);
        // The balance of 100.00 covers the order, so paying without picking a channel succeeds.
        AppHost.waitUntil("the balance", () -> Rider.text(cashier, R.id.balance_tv).equals("100.00"));
        cashier.payClick(null);
        PayFinishActivity finish = AppHost.follow(cashier, PayFinishActivity.class);
        // Going to rate opens the comment screen for this order. The detail, end and cashier
        // screens must all be finishing by then.
        finish.gotoEvaluate(null);
        assertEquals(order.getOrder_id(), AppHost.nextStarted(finish).getStringExtra("orderId"));
        assertTrue(detail.isFinishing());
        assertTrue(end.isFinishing());
        assertTrue(cashier.isFinishing());
        // The history opened earlier refreshes on its own, so its row now shows the paid label.
        AppHost.waitUntil("the paid label", () -> Rider.text(Rider.row(rows, 0), R.id.status_tv).equals("已支付"));
    }
}
