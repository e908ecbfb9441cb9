/*
 * Drives the booking flows end to end under Robolectric: each test logs in through Booking, opens
 * the screen a user would start from, works it with taps, searches and pickers, and then checks
 * both what the screens show and what StubServer recorded. Booking.answer ties screens together:
 * it checks which screen an activity started for a result, runs that screen, and hands its result
 * back. Every test logs in with a phone number of its own, and many checks depend on order: a wait
 * for an asynchronous update comes before each assertion on it, and toasts are reset before a
 * check that must see only a fresh one.
 */
package com.renritec.passenger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.app.AppConstants;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.VehicleEntity;
import com.renritec.passenger.ui.activity.ChangePassengerActivity;
import com.renritec.passenger.ui.activity.CityActivity;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.OrderInputActivity;
import com.renritec.passenger.ui.activity.OrderListActivity;
import com.renritec.passenger.ui.activity.RentActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.ui.fragment.AirportFragment;
import com.renritec.passenger.ui.fragment.CustomFragment;
import com.renritec.passenger.ui.fragment.TrainFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import stubs.server.StubServer;

/**
 * J10–J17: home, city, search and booking, each from its first screen through the joined app to
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test method; each test then logs in for itself.
        AppHost.freshInstall();
    }

    @Test
    public void j10HomeScreenFromALoggedInStart() {
        // Booking.home logs in and places the device at 39.9087, 116.3975, so the city, address,
        // franchisee and adcode asserted below are those of that point.
        MainActivity main = Booking.home("13800001001");
        DataManager dm = MyApplication.getAppComponent().getDataManager();

        assertEquals("北京市", ((TextView) main.findViewById(R.id.sel_city_tv)).getText().toString());
        assertEquals("北京市东城区东长安街", ((EditText) main.findViewById(R.id.from_edit)).getText().toString());
        // Compare with the end of this test, where a fix in another district gives franchisee 102
        // on the same DataManager.
        assertEquals("101", dm.getFranchiseeId());
        assertEquals("110101", dm.getAdCode());
        List<String> vehicles = new ArrayList<>();
        for (VehicleEntity v : main.vehicles) {
            // Id and name are joined, so the assertion checks both the ids and the order, e.g.
            // "1经济型" first.
            vehicles.add(v.getVehicle_type_id() + v.getName());
        }
        assertEquals("[1经济型, 2舒适型, 3商务型]", vehicles.toString());
        assertEquals(View.GONE, main.findViewById(R.id.top_tip_tv).getVisibility());
        // The newest device log is the one this login wrote; lat is the latitude given to
        // AppHost.setLocation, rendered as a string.
        Map<String, String> device = StubServer.deviceLogs().get(StubServer.deviceLogs().size() - 1);
        assertEquals(dm.getMemberId(), device.get("member_id"));
        assertEquals("0", device.get("login_type"));
        assertEquals("39.9087", device.get("lat"));

        main.findViewById(R.id.tv_order).performClick();
        // Each click is checked straight after it, so the started intent read belongs to that
        // click.
        assertEquals(OrderListActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.tv_service).performClick();
        assertEquals("tel:" + AppConstants.SERVICE_PHONE, AppHost.nextStarted(main).getData().toString());

        // Opening the home screen again at a new point resolves the franchisee afresh.
        Booking.openHome(39.9834, 116.3164);   // 中关村广场, in 海淀区 (110108), which 京海淀 serves
        assertEquals("102", dm.getFranchiseeId());
    }

    @Test
    public void j10AFailedFirstFixLeavesTheMapToTheNextFix() {
        DataManager dm = Booking.logIn("13800001002");
        Intent intent = new Intent();
        intent.putExtra("type", "login_psw");
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // A null last-known GPS location makes the first fix fail.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The always-true condition only lets the looper run, so the failed fix is handled before
        // the location is set.
        AppHost.waitUntil("the failed fix", () -> true);   // no location yet: the locator reports none

        AppHost.setLocation(39.9087, 116.3975);
        // Cycling the activity back to resumed makes the screen locate again, now finding the
        // point just set.
        home.pause().stop().start().resume();   // back on the screen, it locates again
        // Vehicle types appear only once the second fix has resolved a franchisee, so they mark
        // its completion.
        AppHost.waitUntil("the franchisee's vehicle types", () -> home.get().vehicles.size() > 0);
        assertEquals("110101", dm.getAdCode());
    }

    @Test
    public void j11ChooseACity() {
        MainActivity main = Booking.home("13800001101");
        main.findViewById(R.id.sel_city_tv).performClick();
        // answer asserts that CityActivity was started for a result, runs the block, waits for it
        // to finish, and delivers its result back to main.
        Intent chosen = Booking.answer(main, CityActivity.class, city -> {
            // The full list must be loaded before typing, otherwise the search result list has
            // nothing to filter.
            AppHost.waitUntil("the cities", () -> Booking.rows(city.findViewById(R.id.list_view)).contains("上海"));
            ((EditText) city.findViewById(R.id.search_view)).setText("shang");
            Booking.click((ListView) city.findViewById(R.id.listview_search_result), "上海");
        });

        assertEquals("上海", chosen.getStringExtra("city"));
        DataManager dm = MyApplication.getAppComponent().getDataManager();
        // The franchisee changes asynchronously after the result is delivered, so it is waited for
        // rather than asserted at once.
        AppHost.waitUntil("黄浦's franchisee", () -> "202".equals(dm.getFranchiseeId()));
        assertEquals("上海市", ((TextView) main.findViewById(R.id.sel_city_tv)).getText().toString());
        assertEquals("上海市黄浦区人民大道", ((EditText) main.findViewById(R.id.from_edit)).getText().toString());
    }

    @Test
    public void j12SearchAnAirport() {
        Booking.logIn("13800001201");
        Intent intent = new Intent();
        intent.putExtra("type", "airport");
        intent.putExtra("city", "北京市");
        // Started directly, not for a result, so the result is read from the search screen itself
        // below.
        SearchActivity search = AppHost.start(SearchActivity.class, intent);
        android.support.v7.widget.RecyclerView list = search.findViewById(R.id.recyclerView);
        // Waits for exactly two rows, so a partially loaded list cannot pass the next assertion.
        AppHost.waitUntil("the city's airports", () -> Booking.rows(list).size() == 2);
        assertEquals("[北京首都国际机场, 北京大兴国际机场]", Booking.rows(list).toString());

        Booking.type(search.findViewById(R.id.search_edit), "大兴");
        // Typing "大兴" filters the two airports down to one.
        AppHost.waitUntil("the filtered list", () -> Booking.rows(list).size() == 1);
        Booking.click(list, "北京大兴国际机场");

        Intent result = shadowOf(search).getResultIntent();
        assertEquals("北京大兴国际机场", result.getStringExtra("address"));
        assertEquals("1002", result.getStringExtra("airport_id"));
        // Coordinates come back as strings, not doubles.
        assertEquals("39.5098", result.getStringExtra("Lat"));
        assertEquals("116.4105", result.getStringExtra("Lng"));
    }

    @Test
    public void j13BookARideNow() {
        MainActivity main = Booking.home("13800001301");
        main.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "国贸", "国贸大厦");
        ConfirmActivity confirm = AppHost.follow(main, ConfirmActivity.class);
        TextView price = confirm.findViewById(R.id.price_tv);
        // The price is filled in asynchronously; reading it before this wait could see an empty
        // text.
        Booking.waitForPrice(confirm);
        // Worked: 5.31 km × 2.0 = 10.62, plus 10 gives 20.62.
        assertEquals("20.62", price.getText().toString());   // 10 + 5.31 km * 2.0 (经济型)

        Booking.chooseVehicle(confirm.findViewById(R.id.vehicle_tv), "舒适型");
        // Choosing another vehicle reprices the trip, so the new price is waited for before
        // submitting.
        AppHost.waitUntil("the 舒适型 price", () -> "28.87".equals(price.getText().toString()));
        confirm.findViewById(R.id.submit_btn).performClick();

        // orderOpened reads the orderId extra of the OrderWaitActivity intent and returns that
        // order from StubServer.
        Map<String, Object> order = Booking.orderOpened(confirm);
        assertEquals("国贸大厦", order.get("end_address"));
        assertEquals("北京市东城区东长安街", order.get("start_address"));
        assertEquals("2", order.get("vehicle_type_id"));
        assertEquals("101", order.get("franchisee_id"));
        // Here order_type is "1"; the chartered package in j16 gives "3".
        assertEquals("1", order.get("order_type"));
        assertEquals("28.87", order.get("order_price"));
    }

    @Test
    public void j14BookAnAirportDropOffThenPickup() {
        MainActivity main = Booking.home("13800001401");
        // dropOff also asserts that the start is refused with a toast until a time is picked, then
        // picks tomorrow and sets 三里屯太古里 as the start.
        ConfirmActivity toAirport = Booking.dropOff(main, R.id.air_rb, AirportFragment.class, "大兴", "北京大兴国际机场");
        Booking.submitWhenPriced(toAirport);
        Map<String, Object> dropOff = Booking.orderOpened(toAirport);
        assertEquals("1002", dropOff.get("airport_id"));
        // A drop-off carries an empty flight number rather than none.
        assertEquals("", dropOff.get("flight_no"));
        View air = Booking.tab(main, R.id.air_rb, AirportFragment.class);
        // Reset so that the toast check below can only match a toast raised by this second
        // drop-off attempt.
        ShadowToast.reset();
        air.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "首都", "北京首都国际机场");   // the next drop-off needs a time of its own
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        // Null means no confirm screen was started: the picked time of the first order does not
        // carry over.
        assertNull(shadowOf(main).getNextStartedActivity());

        // tap lets the looper run, since a second tap is not taken before that.
        Booking.tap(air.findViewById(R.id.tab_left_tv));
        air.findViewById(R.id.flight_edit).performClick();
        Booking.search(main, "首都", "北京首都国际机场");
        air.findViewById(R.id.flight_num_edit).performClick();
        Booking.input(main, "CA1234");
        air.findViewById(R.id.time_edit).performClick();
        // pickTime returns tomorrow's date followed by " 00:00:00", which the order's travel_time
        // must equal.
        String time = Booking.pickTime(main, "明天");
        air.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "国贸", "国贸大厦");

        ConfirmActivity confirm = AppHost.follow(main, ConfirmActivity.class);
        Booking.submitWhenPriced(confirm);

        Map<String, Object> order = Booking.orderOpened(confirm);
        assertEquals("airport", order.get("order_kind"));
        // 1001 is the capital airport picked for this pickup, unlike 1002 for the Daxing drop-off.
        assertEquals("1001", order.get("airport_id"));
        assertEquals("CA1234", order.get("flight_no"));
        assertEquals("4", order.get("service_type_id"));
        assertEquals("北京首都国际机场", order.get("start_address"));
        assertEquals(time, order.get("travel_time"));
    }

    @Test
    public void j15BookATrainStationDropOffThenPickup() {
        MainActivity main = Booking.home("13800001501");
        // Same steps as the airport test on the train tab; 北京站 is both typed and picked.
        ConfirmActivity toStation = Booking.dropOff(main, R.id.train_rb, TrainFragment.class, "北京站", "北京站");
        Booking.submitWhenPriced(toStation);
        Map<String, Object> dropOff = Booking.orderOpened(toStation);
        assertEquals("2001", dropOff.get("station_id"));
        assertEquals("", dropOff.get("rail_no"));
        View train = Booking.tab(main, R.id.train_rb, TrainFragment.class);
        ShadowToast.reset();
        train.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "南站", "北京南站");   // the next drop-off needs a time of its own
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        Booking.tap(train.findViewById(R.id.tab_left_tv));
        train.findViewById(R.id.flight_edit).performClick();
        Booking.search(main, "南站", "北京南站");
        train.findViewById(R.id.flight_num_edit).performClick();
        Booking.input(main, "G101");
        train.findViewById(R.id.time_edit).performClick();
        Booking.pickTime(main, "明天");
        train.findViewById(R.id.to_edit).performClick();
        Booking.search(main, "颐和", "颐和园");

        ConfirmActivity confirm = AppHost.follow(main, ConfirmActivity.class);
        Booking.submitWhenPriced(confirm);

        Map<String, Object> order = Booking.orderOpened(confirm);
        assertEquals("station", order.get("order_kind"));
        // 2002 is 北京南站, the pickup station, unlike 2001 for the drop-off.
        assertEquals("2002", order.get("station_id"));
        assertEquals("G101", order.get("rail_no"));
        assertEquals("3", order.get("service_type_id"));
        assertEquals("颐和园", order.get("end_address"));
    }

    @Test
    public void j16BookACharteredPackage() {
        MainActivity main = Booking.home("13800001601");
        View custom = Booking.tab(main, R.id.custom_rb, CustomFragment.class);
        android.support.v7.widget.RecyclerView packages = custom.findViewById(R.id.recycleview);
        // Waits for both packages, so the click below cannot miss a row still loading.
        AppHost.waitUntil("the packages", () -> Booking.rows(packages).size() == 2);
        Booking.click(packages, "日租(8小时100公里)");

        RentActivity rent = AppHost.follow(main, RentActivity.class);
        rent.findViewById(R.id.time_edit).performClick();
        String time = Booking.pickTime(rent, "明天");
        rent.findViewById(R.id.to_edit).performClick();
        Booking.search(rent, "国贸", "国贸大厦");
        Booking.waitForPrice(rent);
        // The estimated distance is the same 5.31 km as the ride-now trip to 国贸大厦.
        assertEquals("预估5.31公里", ((TextView) rent.findViewById(R.id.distance_tv)).getText().toString());
        assertEquals("498.00", ((TextView) rent.findViewById(R.id.price_tv)).getText().toString());
        Booking.chooseVehicle(rent.findViewById(R.id.vehicle_tv), "商务型");
        // The package price stays 498.00 after the vehicle changes, so waiting for that text also
        // covers a repricing that keeps the value.
        AppHost.waitUntil("the 商务型 price", () -> "498.00".equals(((TextView) rent.findViewById(R.id.price_tv)).getText().toString()));
        rent.findViewById(R.id.submit_btn).performClick();

        // The rent screen finishes itself once the order is created.
        AppHost.waitUntil("the order", rent::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // lastOrder takes the first order on page 1 of the member's order list.
        Map<String, Object> order = Booking.lastOrder();
        assertEquals("102", order.get("service_type_id"));
        assertEquals("3", order.get("order_type"));
        assertEquals("3", order.get("vehicle_type_id"));
        assertEquals(time, order.get("appointment_time"));
        assertEquals("498.00", order.get("order_price"));
    }

    @Test
    public void j16APriceRefusedForAnotherVehicleLeavesNothingToSubmit() {
        DataManager dm = Booking.logIn("13800001602");
        // 北京南站, in 丰台区, which no franchisee lists: 京东城 comes first, with its vehicles
        // (经济型, 舒适型, 商务型), and the package tab's picker offers all of the city's.
        MainActivity main = Booking.openHome(39.8652, 116.3786);
        View custom = Booking.tab(main, R.id.custom_rb, CustomFragment.class);
        Booking.pickFranchisee(custom.findViewById(R.id.franchisee_tv), 1);   // 京海淀, which has no 商务型
        android.support.v7.widget.RecyclerView packages = custom.findViewById(R.id.recycleview);
        // Comparing with a one-element list also proves no other package is shown.
        AppHost.waitUntil("京海淀's package", () -> Booking.rows(packages).equals(List.of("半日租(4小时50公里)")));
        Booking.click(packages, "半日租(4小时50公里)");

        RentActivity rent = AppHost.follow(main, RentActivity.class);
        rent.findViewById(R.id.time_edit).performClick();
        Booking.pickTime(rent, "明天");
        rent.findViewById(R.id.to_edit).performClick();
        Booking.search(rent, "国贸", "国贸大厦");
        Booking.waitForPrice(rent);
        Booking.chooseVehicle(rent.findViewById(R.id.vehicle_tv), "商务型");
        TextView loading = rent.findViewById(R.id.loading_tv);
        // A refused price shows the refusal text in loading_tv and hides price_ll.
        AppHost.waitUntil("the refusal", () -> loading.isShown() && "暂无法获取价格".equals(loading.getText().toString()));
        assertFalse(rent.findViewById(R.id.price_ll).isShown());

        // The screen ignores a submit while no price is shown.
        rent.findViewById(R.id.submit_btn).performClick();
        // The always-true wait lets the looper run, so a submit that was acted on would have taken
        // effect.
        AppHost.waitUntil("a moment", () -> true);
        assertFalse(rent.isFinishing());
        // An empty order list confirms the submit reached no server.
        assertTrue(dm.getOrderList(dm.getMemberId(), 1, dm.getToken()).blockingFirst().getData().isEmpty());
    }

    @Test
    public void j16AtTwentyMinutesToMidnightThePickerOffersNoTimeLeftToday() {
        TimeZone zone = TimeZone.getDefault();
        // Minutes since midnight UTC, because currentTimeMillis counts from the UTC epoch.
        long minuteOfDay = System.currentTimeMillis() / 60000 % 1440;
        // The offset moves local time to 23:40. Worked: at 08:15 UTC, minuteOfDay is 495, and 1420
        // − 495 = 925 minutes (+15:25) gives 23:40; at 23:50 UTC the offset is −10 minutes.
        // Seconds are not adjusted.
        TimeZone.setDefault(new SimpleTimeZone((int) (23 * 60 + 40 - minuteOfDay) * 60000, "23:40"));
        try {
            Intent intent = new Intent();
            intent.putExtra("serviceTypeId", 101);
            intent.putExtra("franchisee_id", "101");
            // Started directly with a service type and franchisee, skipping the home screen.
            RentActivity rent = AppHost.start(RentActivity.class, intent);
            rent.findViewById(R.id.time_edit).performClick();
            // Half an hour on is 00:10 tomorrow: only 明天 and 后天 are offered.
            assertEquals(2, Booking.dayWheel(rent).getItemsCount());
        } finally {
            // Restored in finally, so a failure cannot leave later tests in the shifted zone.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void j17RideForSomeoneElse() {
        Booking.logIn("13800001701");
        // Confirming opens OrderInputActivity for a result, which answer then handles.
        ChangePassengerActivity change = AppHost.start(ChangePassengerActivity.class, new Intent());
        change.findViewById(R.id.confirm_btn).performClick();
        Booking.answer(change, OrderInputActivity.class, input -> {
            ((EditText) input.findViewById(R.id.phone_edit)).setText("13800000001");
            EditText name = input.findViewById(R.id.name_edit);
            // The name fills in after the phone is typed, so it is waited for before finishing.
            AppHost.waitUntil("the passenger's name", () -> "张三".equals(name.getText().toString()));
            input.finishEvent(null);
        });

        // ChangePassengerActivity finishes once OrderInputActivity's result reaches it.
        assertTrue(change.isFinishing());
        Intent result = shadowOf(change).getResultIntent();
        assertEquals("13800000001", result.getStringExtra("phone"));
        assertEquals("张三", result.getStringExtra("name"));
        // The passenger is also kept as a local contact under the phone number.
        assertEquals("张三", MyApplication.getAppComponent().getDataManager().queryContactById("13800000001").getName());
    }
}
