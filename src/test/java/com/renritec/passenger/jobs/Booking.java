package com.renritec.passenger.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.LoginResult;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.OrderInputActivity;
import com.renritec.passenger.ui.activity.OrderWaitActivity;
import com.renritec.passenger.ui.activity.SearchActivity;
import com.renritec.passenger.ui.dialog.VehicleChoiceDialog;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import stubs.server.StubServer;

/** The booking group's steps, each done as a user does it on the screens. */
public final class Booking {
    private Booking() {
    }

    /** Registers the phone on the server (once) and stores the login as LoginPresenter2 does. */
    public static DataManager logIn(String phone) {
        DataManager dm = MyApplication.getAppComponent().getDataManager();
        if (StubServer.lastCode(phone) == null && !"13800000001".equals(phone)) {
            AccountJobsTest.registerMember(phone, "abc123");
        }
        LoginResult r = Rider.ok(dm.login(phone, "sn", "abc123").blockingFirst());
        dm.setMemberId(r.getData().getMember_id());
        dm.setToken(r.getToken());
        dm.setRefreshTokenTime(System.currentTimeMillis());
        dm.insertUserInfo(r.getData());
        return dm;
    }

    /** The home screen after a password login, the device at Tiananmen Square, vehicles loaded. */
    public static MainActivity home(String phone) {
        logIn(phone);
        return openHome(39.9087, 116.3975);
    }

    /** The home screen as LoginPswActivity opens it, the device at the given point. */
    public static MainActivity openHome(double latitude, double longitude) {
        AppHost.setLocation(latitude, longitude);
        Intent intent = new Intent();
        intent.putExtra("type", "login_psw");
        MainActivity main = AppHost.start(MainActivity.class, intent);
        AppHost.waitUntil("the franchisee's vehicle types", () -> main.vehicles.size() > 0);
        return main;
    }

    /** A tap, then the main looper runs (ButterKnife takes no second tap before that). */
    public static void tap(View view) {
        view.performClick();
        AppHost.waitUntil("the tap", () -> true);
    }

    /** The home tab's fragment, after tapping its radio button. */
    public static View tab(MainActivity main, int radio, Class<? extends Fragment> type) {
        main.findViewById(radio).performClick();
        AppHost.waitUntil("the tab", () -> true);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Opens the screen that {@code from} started for a result, lets {@code act} work on it and
     * hands its result back to {@code from}; returns the result.
     */
    public static <T extends Activity> Intent answer(Activity from, Class<T> screen, Consumer<T> act) {
        IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        // Robolectric records it among the started screens too; taken off so that a later
        // AppHost.nextStarted sees only what comes next.
        assertTrue(request.intent.filterEquals(shadowOf(from).getNextStartedActivity()));
        T opened = AppHost.start(screen, request.intent);
        act.accept(opened);
        AppHost.waitUntil(screen.getSimpleName() + " to finish", opened::isFinishing);
        Intent result = shadowOf(opened).getResultIntent();
        shadowOf(from).receiveResult(request.intent, shadowOf(opened).getResultCode(), result);
        return result;
    }

    /** Types into the search box of the SearchActivity {@code from} opened and taps a row. */
    public static Intent search(Activity from, String typed, String row) {
        return answer(from, SearchActivity.class, search -> {
            type(search.findViewById(R.id.search_edit), typed);
            RecyclerView list = search.findViewById(R.id.recyclerView);
            AppHost.waitUntil("a row " + row, () -> rows(list).contains(row));
            click(list, row);
        });
    }

    /** Types into a search box as soon as its screen has opened. */
    public static void type(EditText box, String text) {
        box.setText(text);
    }

    /** Types a flight or train number into the OrderInputActivity {@code from} opened. */
    public static Intent input(Activity from, String number) {
        return answer(from, OrderInputActivity.class, input -> {
            ((EditText) input.findViewById(R.id.flight_num_edit)).setText(number);
            input.finishEvent(null);
        });
    }

    /** The texts of the rows a list shows, after laying it out on a phone-sized screen. */
    public static List<String> rows(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.addAll(AppHost.visibleTexts(list.getChildAt(i)));
        }
        return texts;
    }

    public static void click(ViewGroup list, String text) {
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppHost.visibleTexts(list.getChildAt(i)).contains(text)) {
                if (list instanceof AbsListView) {
                    AbsListView lv = (AbsListView) list;
                    int position = lv.getFirstVisiblePosition() + i;
                    lv.performItemClick(lv.getChildAt(i), position, lv.getItemIdAtPosition(position));
                } else {
                    list.getChildAt(i).performClick();
                }
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** In the open time picker, picks 0:00 of the day labelled {@code day} and confirms. */
    public static String pickTime(Activity screen, String day) {
        WheelView days = dayWheel(screen);
        days.setCurrentItem(days.getItemsCount() - ("后天".equals(day) ? 1 : 2));
        List<View> buttons = new ArrayList<>();
        find((View) days.getParent().getParent(), TextView.class, buttons);
        for (View button : buttons) {
            if ("确定".contentEquals(((TextView) button).getText())) {
                button.performClick();
            }
        }
        AppHost.waitUntil("the picked time", () -> !days.isShown());
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, "后天".equals(day) ? 2 : 1);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date.getTime()) + " 00:00:00";
    }

    /** Taps a franchisee label and confirms the entry at {@code index} in the picker it opens. */
    public static void pickFranchisee(View label, int index) {
        label.performClick();
        AppHost.waitUntil("the franchisee picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.options1) != null);
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.options1)).setCurrentItem(index);
        picker.findViewById(R.id.tv_finish).performClick();
    }

    /** The open time picker's first wheel, its days. */
    public static WheelView dayWheel(Activity screen) {
        List<View> wheels = new ArrayList<>();
        find(screen.getWindow().getDecorView(), WheelView.class, wheels);
        return (WheelView) wheels.get(0);
    }

    private static void find(View view, Class<?> type, List<View> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /**
     * A drop-off on the airport or train tab: the airport or station found by {@code typed}, a
     * time (refused before it is picked), then a start; returns the confirm screen it opens.
     */
    public static ConfirmActivity dropOff(MainActivity main, int radio, Class<? extends Fragment> tab,
                                          String typed, String place) {
        View form = tab(main, radio, tab);
        tap(form.findViewById(R.id.tab_right_tv));
        form.findViewById(R.id.to_edit).performClick();
        search(main, typed, place);
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.time_rl).performClick();
        pickTime(main, "明天");
        form.findViewById(R.id.from_edit).performClick();
        search(main, "三里屯", "三里屯太古里");
        return AppHost.follow(main, ConfirmActivity.class);
    }

    /** The confirm screen as ImmediatelyFragment opens it for a ride now, 天安门广场 to 国贸大厦. */
    public static ConfirmActivity confirmRideNow(String franchiseeId) {
        Intent intent = new Intent();
        intent.putExtra("type", "instant");
        intent.putExtra("serviceId", 1);
        intent.putExtra("franchiseeId", franchiseeId);
        intent.putExtra("startPlace", "天安门广场");
        intent.putExtra("sLat", 39.9087);
        intent.putExtra("sLng", 116.3975);
        intent.putExtra("endPlace", "国贸大厦");
        intent.putExtra("endLat", 39.9088);
        intent.putExtra("endLng", 116.4597);
        return AppHost.start(ConfirmActivity.class, intent);
    }

    /** The logged-in member's newest order, as the server holds it. */
    public static Map<String, Object> lastOrder() {
        DataManager dm = MyApplication.getAppComponent().getDataManager();
        return StubServer.order(dm.getOrderList(dm.getMemberId(), 1, dm.getToken()).blockingFirst().getData().get(0).getOrder_id());
    }

    public static void waitForPrice(Activity screen) {
        AppHost.waitUntil("a price", () -> screen.findViewById(R.id.price_ll).isShown());
    }

    /** Submits once the price is shown (the screen ignores a submit before that). */
    public static void submitWhenPriced(Activity screen) {
        waitForPrice(screen);
        screen.findViewById(R.id.submit_btn).performClick();
    }

    /** The order the wait screen was opened for, as the server holds it. */
    public static Map<String, Object> orderOpened(Activity from) {
        Intent wait = AppHost.nextStarted(from);
        assertEquals(OrderWaitActivity.class.getName(), wait.getComponent().getClassName());
        return StubServer.order(wait.getStringExtra("orderId"));
    }

    /** Picks the vehicle in the dialog that {@code tap} opens and confirms; returns the rows shown. */
    public static List<String> chooseVehicle(View tap, String name) {
        tap.performClick();
        AppHost.waitUntil("the vehicle dialog", () -> ShadowDialog.getLatestDialog() instanceof VehicleChoiceDialog
                && ShadowDialog.getLatestDialog().isShowing());
        VehicleChoiceDialog dialog = (VehicleChoiceDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.listView);
        List<String> shown = rows(list);
        click(list, name);
        dialog.findViewById(R.id.positive_tv).performClick();
        return shown;
    }
}
