package com.renritec.passenger.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quabevo.baselib.http.response.BaseResponse;
import com.renritec.passenger.AppHost;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.OrderInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

/**
 * Setup for the order and wallet jobs: a new member registered on the server and logged in the
 * way LoginPresenter2 stores a login, and orders created with the keys ConfirmFragment sends.
 */
public final class Rider {
    private static int seq = (int) (System.nanoTime() % 100000);

    public final DataManager data = MyApplication.getAppComponent().getDataManager();
    public final String phone = String.format("1770%07d", ++seq);

    /** Registers and logs in a new member; with a balance, that is the wallet's opening balance. */
    public Rider(String balance) {
        Booking.logIn(phone);
        if (balance != null) {
            System.setProperty("server.balance", balance);
            try {
                ok(data.getAccount(data.getMemberId(), phone, "", "", data.getToken()).blockingFirst());
            } finally {
                System.clearProperty("server.balance");
            }
        }
    }

    /** An order booked now from 天安门 to 北京站 (status 2: waiting for a driver). */
    public OrderInfo book() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", data.getToken());
        map.put("member_id", data.getMemberId());
        map.put("vehicle_type_id", "1");
        map.put("franchisee_id", "101");
        map.put("user_mobile", phone);
        map.put("passenger_mobile", phone);
        map.put("service_type_id", "1");
        map.put("start_address", "天安门");
        map.put("start_address_latitude", "39.908");
        map.put("start_address_longitude", "116.397");
        map.put("end_address", "北京站");
        map.put("end_address_latitude", "39.903");
        map.put("end_address_longitude", "116.427");
        map.put("mileage", "5");
        map.put("order_type", "1");
        return ok(data.createOrder(map).blockingFirst()).getData();
    }

    /** The order after the server's driver has moved it the given number of steps (one per poll). */
    public OrderInfo poll(OrderInfo order, int steps) {
        for (int i = 0; i < steps; i++) {
            order = ok(data.getOrderDetail(data.getMemberId(), order.getOrder_id(), data.getToken())
                    .blockingFirst()).getData();
        }
        return order;
    }

    /** The order as the server holds it now (the order list does not move it). */
    public OrderInfo find(String orderId) {
        List<OrderInfo> page;
        for (int p = 1; !(page = ok(data.getOrderList(data.getMemberId(), p, data.getToken()).blockingFirst()).getData()).isEmpty(); p++) {
            for (OrderInfo o : page) {
                if (o.getOrder_id().equals(orderId)) {
                    return o;
                }
            }
        }
        throw new AssertionError("no order " + orderId);
    }

    /** A finished order paid from the balance, as the cashier pays it. */
    public OrderInfo paid() {
        OrderInfo order = poll(book(), 7);
        HashMap<String, String> form = new HashMap<>();
        form.put("order_id", order.getOrder_id());
        form.put("member_id", data.getMemberId());
        form.put("token", data.getToken());
        ok(data.doAccountPay(form).blockingFirst());
        return find(order.getOrder_id());
    }

    public OrderInfo cancelled() {
        OrderInfo order = book();
        HashMap<String, String> form = new HashMap<>();
        form.put("token", data.getToken());
        form.put("order_id", order.getOrder_id());
        ok(data.cancelOrder(form).blockingFirst());
        return find(order.getOrder_id());
    }

    /** The server's JSON for the member's first page of orders, with fields the app does not read. */
    public String ordersJson() throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("server.url",
                "http://127.0.0.1:" + Integer.getInteger("server.port", 8787) + "/") + "passenger/order/list").openConnection();
        http.setDoOutput(true);
        http.getOutputStream().write(("token=" + data.getToken()).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = http.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public String balance() {
        return ok(data.getAccount(data.getMemberId(), phone, "", "", data.getToken()).blockingFirst()).getData().getBalance();
    }

    /** The extras OrderWait, OrderList and ConfirmFragment hand to the order screens. */
    public static Intent extras(OrderInfo order) {
        return new Intent().putExtra("orderInfo", order).putExtra("orderId", order.getOrder_id());
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The list's row at the position, scrolled to as a user would. */
    public static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        AppHost.waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    public static <T extends BaseResponse> T ok(T response) {
        assertEquals(response.getErr_message(), "1", response.getResult());
        return response;
    }
}
