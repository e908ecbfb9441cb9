/*
 * Checks paging in the history list and in the wallet's two detail tabs. Pages hold ten rows.
 * Reaching the last row of a page brings in the next page, and pull to refresh starts again from
 * page one. A page that fails keeps the rows already shown and stops the spinner. The wallet test
 * also checks one recharge row, spending rows and the final balance.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.Rider;
import com.renritec.passenger.ui.fragment.AccountFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The history and the wallet's detail lists: pages of ten, load more, pull to refresh, a failed page. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    @Test
    public void historyLoadsMoreRefreshesFromTheFirstPageAndKeepsRowsWhenAPageFails() {
        Rider rider = new Rider(null);
        // Twelve orders fill one page of ten plus a second page of two.
        for (int i = 0; i < 12; i++) {
            rider.book();
        }
        OrderListActivity list = AppHost.start(OrderListActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        SwipeRefreshLayout pull = list.findViewById(R.id.refresh_layout);
        AppHost.waitUntil("the first page", () -> rows.getAdapter().getItemCount() == 10);
        // Only the call's side effect matters. Reaching row 9, the last of page one, is followed
        // by the second page arriving.
        Rider.row(rows, 9);
        AppHost.waitUntil("the second page", () -> rows.getAdapter().getItemCount() == 12);

        // This order is booked after the list loaded. Only a refresh from the first page can put
        // it on top.
        String newest = rider.book().getOrder_id();
        // The spinner is set as a pull would set it. After the refresh it must be off again.
        pull.setRefreshing(true);
        list.onRefresh();
        AppHost.waitUntil("the new order on top", () -> Rider.text(Rider.row(rows, 0), R.id.order_no_tv).equals(newest));
        assertFalse(pull.isRefreshing());

        // An expired token makes the next refresh fail. The toast reports it, and the old rows,
        // newest first, remain.
        rider.data.setToken("expired");
        pull.setRefreshing(true);
        list.onRefresh();
        AppHost.waitUntil("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pull.isRefreshing());
        assertEquals(newest, Rider.text(Rider.row(rows, 0), R.id.order_no_tv));
    }

    @Test
    public void walletTabsListRechargesAndPageTheSpending() {
        Rider rider = new Rider("500");
        // From the 500.00 recharge, eleven payments of 20.00 each leave 280.00. That is the
        // balance checked at the end.
        for (int i = 0; i < 11; i++) {
            rider.paid();
        }
        MyAccountListActivity details = AppHost.start(MyAccountListActivity.class,
                new Intent().putExtra("accountId", rider.data.getMemberId()));
        ((ViewPager) details.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView recharges = tab(details, 0);
        RecyclerView spending = tab(details, 1);
        AppHost.waitUntil("the recharges", () -> recharges.getAdapter().getItemCount() == 1);
        assertEquals("+500.00", Rider.text(Rider.row(recharges, 0), R.id.income_tv));
        AppHost.waitUntil("the first page", () -> spending.getAdapter().getItemCount() == 10);
        assertEquals("-20.00", Rider.text(Rider.row(spending, 0), R.id.pay_tv));
        // Spending pages like the history: reaching row 9 brings in the eleventh row.
        Rider.row(spending, 9);
        AppHost.waitUntil("the second page", () -> spending.getAdapter().getItemCount() == 11);
        assertEquals("280.00", rider.balance());
    }

    /**
     * Reads the tab's fragment by position, checks its "tag" argument (0 is "charge", 1 is
     * "spend") and returns that fragment's list.
     */
    private static RecyclerView tab(MyAccountListActivity details, int position) {
        Fragment tab = details.getSupportFragmentManager().getFragments().get(position);
        assertEquals(position == 0 ? "charge" : "spend", tab.getArguments().getString("tag"));
        return ((AccountFragment) tab).getView().findViewById(R.id.recyclerView);
    }
}
