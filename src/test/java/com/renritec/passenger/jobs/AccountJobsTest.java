/*
 * Drives whole user flows on real activities: each test starts a screen with AppHost.start, types
 * into and clicks its views, and uses follow or nextStarted to open whichever screen it launches.
 * Results are checked through toasts, the login data stored by DataManager and the records
 * StubServer keeps. setUp resets the app's static state before every test, so each job starts
 * without a stored login, as j1's first step relies on. Shared steps such as logIn, registerMember
 * and enterCode walk the same screens, and server-side checks call DataManager's observables with
 * blockingFirst.
 */
package com.renritec.passenger.jobs;

import static com.renritec.passenger.AppHost.follow;
import static com.renritec.passenger.AppHost.nextStarted;
import static com.renritec.passenger.AppHost.start;
import static com.renritec.passenger.AppHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.app.MyApplication;
import com.renritec.passenger.data.DataManager;
import com.renritec.passenger.data.entity.EmergencyContactInfo;
import com.renritec.passenger.data.entity.OrderInfo;
import com.renritec.passenger.ui.activity.AboutUsActivity;
import com.renritec.passenger.ui.activity.EmergencyContactActivity;
import com.renritec.passenger.ui.activity.LoginPswActivity;
import com.renritec.passenger.ui.activity.LoginSmsActivity;
import com.renritec.passenger.ui.activity.MainActivity;
import com.renritec.passenger.ui.activity.OneKeyCallPoliceActivity;
import com.renritec.passenger.ui.activity.OrderComingActivity;
import com.renritec.passenger.ui.activity.RegisterActivity;
import com.renritec.passenger.ui.activity.SafeCenterActivity;
import com.renritec.passenger.ui.activity.SafeSettingActivity;
import com.renritec.passenger.ui.activity.SettingActivity;
import com.renritec.passenger.ui.activity.SplashActivity;
import com.renritec.passenger.ui.activity.UserForgotPswActivity;
import com.renritec.passenger.ui.activity.UserModifyPswActivity;
import com.renritec.passenger.ui.activity.UserResetPswActivity;
import com.renritec.passenger.ui.activity.UserSettingPswActivity;
import com.renritec.passenger.ui.activity.VertifyCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stubs.server.StubServer;

/**
 * Jobs J1-J9 (start, login, registration, passwords, settings, safety), each run from its first
 * screen through the app's own classes against the stand-in server. The helpers are shared with
 * the rule tests of these screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * An account the server already knows: tests log it in with "abc123" and expect member id
     * "10001".
     */
    private static final String KNOWN_PHONE = "13800000001";
    /**
     * One hour in milliseconds, for moving the stored refresh time back.
     */
    private static final long HOUR = 3600000L;

    @Before
    public void setUp() throws Exception {
        // Runs before every job so no login, screen or subscriber of an earlier test leaks in.
        AppHost.freshInstall();
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void j1_splashRoutesByTheStoredLoginAndRefreshesAnOldToken() {
        // With nothing stored, the splash screen sends the user to SMS login.
        follow(start(SplashActivity.class, launcher()), LoginSmsActivity.class);

        logIn(KNOWN_PHONE, "abc123");
        String oldToken = data().getToken();
        // 25 hours back passes the 24-hour limit, so the next splash start must refresh the token
        // before opening home.
        data().setRefreshTokenTime(System.currentTimeMillis() - 25 * HOUR);
        assertOpens(start(SplashActivity.class, launcher()), MainActivity.class);
        String newToken = data().getToken();
        assertNotEquals(oldToken, newToken);
        // The server refuses the replaced token with "0" and accepts the new one with "1".
        assertEquals("0", data().refreshToken(oldToken).blockingFirst().getResult());
        assertEquals("1", data().getInServiceOrder("10001", newToken).blockingFirst().getResult());

        // within 24 hours the token is kept
        assertOpens(start(SplashActivity.class, launcher()), MainActivity.class);
        assertEquals(newToken, data().getToken());
    }

    @Test
    public void j2_passwordLoginStoresTheSessionAndOpensHome() {
        LoginPswActivity login = start(LoginPswActivity.class, new Intent());
        type(login, R.id.phone_edit, KNOWN_PHONE);
        type(login, R.id.psw_edit, "wrong9");
        click(login, R.id.login_btn);
        // A rejected password shows the server's message, opens nothing and stores no member id.
        waitForToast("账号或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", data().getMemberId());

        type(login, R.id.psw_edit, "abc123");
        click(login, R.id.login_btn);
        Intent home = nextStarted(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries the login route in its type extra.
        assertEquals("login_psw", home.getStringExtra("type"));
        assertEquals("10001", data().getMemberId());
        assertNotEquals("", data().getToken());
        // The user row is stored under the member id the server returned.
        assertEquals(KNOWN_PHONE, data().queryUserById("10001").getMember_account());
    }

    @Test
    public void j3_smsCodeLoginOpensHome() {
        LoginSmsActivity sms = start(LoginSmsActivity.class, new Intent());
        // Ten digits: refused on the device, and lastCode staying null shows no code request
        // reached the server.
        type(sms, R.id.phone_edit, "1380000000");
        click(sms, R.id.send_code_btn);
        assertEquals(sms.getString(R.string.input_right_phone_tip), ShadowToast.getTextOfLatestToast());
        assertNull(StubServer.lastCode("1380000000"));

        type(sms, R.id.phone_edit, KNOWN_PHONE);
        click(sms, R.id.send_code_btn);
        VertifyCodeActivity code = follow(sms, VertifyCodeActivity.class);
        // enterCode tries a wrong code first, then types the right one; the screen then opens home
        // without a button press.
        enterCode(code, KNOWN_PHONE);
        Intent home = nextStarted(code);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("login_sms", home.getStringExtra("type"));
        assertEquals("10001", data().getMemberId());
        assertEquals(KNOWN_PHONE, data().queryUserById("10001").getMember_account());
    }

    @Test
    public void j4_registrationCreatesTheAccountThenPasswordLogin() {
        // Gives the device a last known position before the registration screen starts.
        AppHost.setLocation(39.9087, 116.3975);
        String phone = "13900000004";
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        type(register, R.id.phone_edit, "1390000004");
        // The recommender field is filled with the known account's phone.
        type(register, R.id.recommend_edit, KNOWN_PHONE);
        click(register, R.id.send_code_btn);
        assertEquals(register.getString(R.string.input_right_phone_tip), ShadowToast.getTextOfLatestToast());

        type(register, R.id.phone_edit, phone);
        click(register, R.id.send_code_btn);
        VertifyCodeActivity code = follow(register, VertifyCodeActivity.class);
        // fromType tells the code screen which flow it serves; here it leads on to setting a
        // password.
        assertEquals("register", code.getIntent().getStringExtra("fromType"));
        enterCode(code, phone);
        UserSettingPswActivity setPsw = follow(code, UserSettingPswActivity.class);
        // A three-character password is refused with the password hint as toast.
        type(setPsw, R.id.psw_edit, "abc");
        click(setPsw, R.id.confirm_btn);
        assertEquals(setPsw.getString(R.string.psw_hint), ShadowToast.getTextOfLatestToast());

        type(setPsw, R.id.psw_edit, "pass1234");
        click(setPsw, R.id.confirm_btn);
        LoginPswActivity login = follow(setPsw, LoginPswActivity.class);
        // The new password logs in, and the stored user row belongs to the registered phone.
        logIn(login, phone, "pass1234");
        assertEquals(phone, data().queryUserById(data().getMemberId()).getMember_account());
    }

    @Test
    public void j5_forgottenPasswordIsResetAndTheNewOneLogsIn() {
        String phone = "13900000005";
        // Made directly through the server, so this job starts at the login screen.
        registerMember(phone, "old123");
        LoginPswActivity login = start(LoginPswActivity.class, new Intent());
        clickText(login, R.string.forgot_psw_txt);
        UserForgotPswActivity forgot = follow(login, UserForgotPswActivity.class);
        type(forgot, R.id.phone_edit, phone);
        click(forgot, R.id.send_code_btn);
        VertifyCodeActivity code = follow(forgot, VertifyCodeActivity.class);
        enterCode(code, phone);
        UserResetPswActivity reset = follow(code, UserResetPswActivity.class);

        type(reset, R.id.psw_edit, "new456");
        // A confirmation that differs by one character is caught on the device.
        type(reset, R.id.psw_confirm_edit, "new457");
        click(reset, R.id.reset_btn);
        assertEquals(reset.getString(R.string.psw_diff_tip), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.psw_confirm_edit, "new456");
        click(reset, R.id.reset_btn);
        // After a reset the app returns to SMS login, so password login is reached through its
        // link.
        LoginSmsActivity sms = follow(reset, LoginSmsActivity.class);

        clickText(sms, R.string.psw_login_txt);
        logIn(follow(sms, LoginPswActivity.class), phone, "new456");
        // The old password no longer works on the server.
        assertEquals("0", serverLogin(phone, "old123"));
    }

    @Test
    public void j6_passwordChangeFromSettings() {
        String phone = "13900000006";
        registerMember(phone, "old123");
        logIn(phone, "old123");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        clickText(settings, R.string.safe_setting_txt);
        SafeSettingActivity safe = follow(settings, SafeSettingActivity.class);
        clickText(safe, R.string.safe_setting_modify_psw);
        UserModifyPswActivity modify = follow(safe, UserModifyPswActivity.class);

        type(modify, R.id.old_psw_edit, "old123");
        type(modify, R.id.new_psw_edit, "new789");
        // Mismatch first, refused on the device with the same tip as the reset screen.
        type(modify, R.id.confirm_psw_edit, "new780");
        click(modify, R.id.modify_btn);
        assertEquals(modify.getString(R.string.psw_diff_tip), ShadowToast.getTextOfLatestToast());
        // A wrong old password with a matching pair reaches the server, whose refusal keeps the
        // screen open.
        type(modify, R.id.old_psw_edit, "bad123");
        type(modify, R.id.confirm_psw_edit, "new789");
        click(modify, R.id.modify_btn);
        waitForToast("原密码错误");
        assertFalse(modify.isFinishing());

        type(modify, R.id.old_psw_edit, "old123");
        click(modify, R.id.modify_btn);
        // Success closes the screen, and from then on only the new password works.
        waitForToast("密码修改成功");
        assertTrue(modify.isFinishing());
        assertEquals("1", serverLogin(phone, "new789"));
        assertEquals("0", serverLogin(phone, "old123"));
    }

    @Test
    public void j7_settingsScreen() throws Exception {
        logIn(KNOWN_PHONE, "abc123");
        SettingActivity settings = start(SettingActivity.class, new Intent());
        String version = settings.getPackageManager().getPackageInfo(settings.getPackageName(), 0).versionName;
        // The version line is built from the package's versionName.
        assertEquals("当前版本号：" + version, text(settings, R.id.version_tv));

        // Bugly is never initialised: its check must leave the screen as it was
        clickText(settings, R.string.check_update_txt);
        assertFalse(settings.isFinishing());
        clickText(settings, R.string.about_us_txt);
        follow(settings, AboutUsActivity.class);
        clickText(settings, R.string.contact_us_txt);
        // Contact us opens the dialer with the number filled in rather than calling directly.
        Intent dial = nextStarted(settings);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        clickText(settings, R.string.safe_center);
        follow(settings, SafeCenterActivity.class);

        // Logging out clears the member id, deletes the user row and closes settings on the way to
        // SMS login.
        clickText(settings, R.string.exit_txt);
        follow(settings, LoginSmsActivity.class);
        assertTrue(settings.isFinishing());
        assertEquals("", data().getMemberId());
        assertNull(data().queryUserById("10001"));
    }

    @Test
    public void j8_emergencyContactIsSavedTypedOrPickedFromContacts() {
        String phone = "13900000008";
        registerMember(phone, "abc123");
        logIn(phone, "abc123");
        // Set before the provider is registered so its phone query returns rows.
        ContactsProvider.phoneRows = true;
        // Registers ContactsProvider under the contacts authority, so the screen's contact queries
        // reach it.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);

        SafeCenterActivity center = start(SafeCenterActivity.class, new Intent());
        click(center, R.id.tv_add_contact);
        EmergencyContactActivity contact = follow(center, EmergencyContactActivity.class);
        type(contact, R.id.name_edit, "李四");
        type(contact, R.id.phone_edit, "1391111222");
        // A ten-digit number is caught on the device.
        click(contact, R.id.submit_btn);
        assertEquals(contact.getString(R.string.input_right_phone_tip), ShadowToast.getTextOfLatestToast());
        type(contact, R.id.phone_edit, "13911112222");
        click(contact, R.id.submit_btn);
        waitForToast("添加成功");
        assertTrue(contact.isFinishing());
        // The saved contact closes the screen and is read back from the server.
        assertEquals("李四 13911112222", serverContact());

        click(center, R.id.tv_add_contact);
        EmergencyContactActivity edit = follow(center, EmergencyContactActivity.class);
        // The edit screen fills in the stored contact later, hence the wait before reading the
        // fields.
        waitUntil("the stored contact", () -> "13911112222".equals(text(edit, R.id.phone_edit)));
        assertEquals("李四", text(edit, R.id.name_edit));
        clickText(edit, R.string.pick_from_contacts);
        Intent pick = nextStarted(edit);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the result the system picker would return for contact 7; the screen then
        // queries ContactsProvider for its name and phone.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("王五", text(edit, R.id.name_edit));
        // The provider's "139 3333 4444" arrives without spaces.
        assertEquals("13933334444", text(edit, R.id.phone_edit));
        click(edit, R.id.submit_btn);
        waitForToast("修改成功");
        assertEquals("王五 13933334444", serverContact());
    }

    @Test
    public void j9_policeAlarmFromTheTripScreen() {
        String phone = "13900000009";
        registerMember(phone, "abc123");
        logIn(phone, "abc123");
        AppHost.setLocation(39.9087, 116.3975);
        // An order created and accepted on the server, so the trip screen has a driver to show.
        OrderInfo order = acceptedOrder();
        Intent trip = new Intent().putExtra("orderInfo", order).putExtra("orderId", order.getOrder_id());
        // Built through a controller rather than start so the trip screen can be destroyed later.
        ActivityController<OrderComingActivity> coming = Robolectric.buildActivity(OrderComingActivity.class, trip).setup();
        // The driver card fills in once the order details arrive; its plate is checked in the
        // alarm below.
        waitUntil("the driver card", () -> !text(coming.get(), R.id.car_num_tv).isEmpty());
        String plate = text(coming.get(), R.id.car_num_tv);
        click(coming.get(), R.id.police_btn);
        OneKeyCallPoliceActivity police = follow(coming.get(), OneKeyCallPoliceActivity.class);
        coming.destroy();
        // The address appears after the screen starts, so it is awaited before use.
        waitUntil("the current address", () -> !text(police, R.id.tv_address).isEmpty());
        String address = text(police, R.id.tv_address);

        click(police, R.id.rl_sms);
        Intent sms = nextStarted(police);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:12110", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith(address));
        click(police, R.id.rl_call);
        Intent call = nextStarted(police);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Calling uses ACTION_CALL, placing the call directly instead of opening the dialer as
        // settings does.
        assertEquals("tel:110", call.getDataString());

        // Both actions together leave two alarm records for this order.
        waitUntil("two alarms on the server", () -> alarmsOf(order).size() == 2);
        Map<String, String> alarm = alarmsOf(order).get(0);
        assertEquals(phone, alarm.get("mobile"));
        assertEquals(address, alarm.get("address"));
        assertEquals(order.getDriver_id(), alarm.get("driver_id"));
        // The alarm text includes the plate shown on the trip screen.
        assertTrue(alarm.get("alarm_content").contains(plate));
    }

    // ------------------------------------------------------------------ helpers

    /** The phone's contacts: one contact, 王五 (id 7); its phone rows unless phoneRows is off. */
    public static class ContactsProvider extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; set it before
         * setupContentProvider.
         */
        public static boolean phoneRows;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Matches the contact URI the picker returns, answering with id and display name.
            if (uri.getPath().startsWith("/contacts/7")) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[]{"7", "王五"});
                return c;
            }
            // Phone rows are looked up by contact id in the first selection argument; only contact
            // 7 has one, and its number contains spaces.
            if (phoneRows && uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI) && "7".equals(args[0])) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"139 3333 4444"});
                return c;
            }
            // Any other query finds nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The DataManager of the current application component, shared with the screens under test.
     */
    public static DataManager data() {
        return MyApplication.getAppComponent().getDataManager();
    }

    /**
     * No component: start builds the activity class directly, so only action and category matter.
     */
    public static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    public static void assertOpens(Activity from, Class<? extends Activity> expected) {
        // Checks only the class of the next started screen, without opening it.
        assertEquals(expected.getName(), nextStarted(from).getComponent().getClassName());
    }

    public static void logIn(String phone, String password) {
        // Opens a fresh password screen for the login.
        logIn(start(LoginPswActivity.class, new Intent()), phone, password);
    }

    /** Logs in on the password screen; returns the intent that opens home. */
    public static Intent logIn(LoginPswActivity login, String phone, String password) {
        type(login, R.id.phone_edit, phone);
        type(login, R.id.psw_edit, password);
        click(login, R.id.login_btn);
        // A refused login makes nextStarted time out, so the test fails here.
        Intent home = nextStarted(login);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** An account made through the server's register endpoints, as the registration job does. */
    public static void registerMember(String phone, String password) {
        // Three server calls in registration order: request a code, verify it with the code
        // StubServer recorded for the phone, then set the password.
        assertEquals("1", data().getRegisterCode(phone).blockingFirst().getResult());
        assertEquals("1", data().verifyRegisterCode(phone, StubServer.lastCode(phone), "").blockingFirst().getResult());
        HashMap<String, Object> form = new HashMap<>();
        form.put("user_mobile", phone);
        form.put("password", password);
        assertEquals("1", data().setPsw(form).blockingFirst().getResult());
    }

    /** The result ("1" or "0") of a password login straight to the server. */
    private static String serverLogin(String phone, String password) {
        // DataManager.login's parameters land as (account, sn, pwd)
        return data().login(phone, "", password).blockingFirst().getResult();
    }

    /** "name mobile" of the logged-in member's emergency contact on the server. */
    private static String serverContact() {
        HashMap<String, Object> form = new HashMap<>();
        // Authenticates with the session of the member the job logged in.
        form.put("account_id", data().getMemberId());
        form.put("token", data().getToken());
        // getData holds the contact; its name and mobile are joined with one space.
        EmergencyContactInfo info = data().getContactInfo(form).blockingFirst().getData();
        return info.getEmergencyContactName() + " " + info.getEmergencyContactMobile();
    }

    /** An order of the logged-in member, created and taken by a driver on the server. */
    private static OrderInfo acceptedOrder() {
        // Form for createOrder: the member's session, franchisee 101, a vehicle type, and start
        // and end points with coordinates as strings.
        HashMap<String, String> form = new HashMap<>();
        form.put("token", data().getToken());
        form.put("member_id", data().getMemberId());
        form.put("franchisee_id", "101");
        // The first vehicle type the server lists for franchisee 101.
        form.put("vehicle_type_id", data().getVehicleType("101", data().getToken()).blockingFirst().getData()
                .get(0).getVehicle_type_id());
        form.put("start_address", "北京市东城区东长安街");
        form.put("start_address_latitude", "39.9087");
        form.put("start_address_longitude", "116.3975");
        form.put("end_address", "北京市东城区毛家湾胡同甲13号");
        form.put("end_address_latitude", "39.9029");
        form.put("end_address_longitude", "116.4270");
        // Only the id is kept; the order itself is read again from the in-service list below.
        String id = data().createOrder(form).blockingFirst().getData().getOrder_id();
        // the driver takes it on the next poll of the in-service orders
        return data().getInServiceOrder(data().getMemberId(), data().getToken()).blockingFirst().getData()
                .stream().filter(o -> o.getOrder_id().equals(id)).findFirst().get();
    }

    /**
     * Every alarm StubServer has received, filtered to this order's id.
     */
    private static List<Map<String, String>> alarmsOf(OrderInfo order) {
        return StubServer.alarms().stream().filter(a -> order.getOrder_id().equals(a.get("order_id")))
                .collect(Collectors.toList());
    }

    /** Types a wrong code first (the server refuses it), then the code the server sent. */
    private static void enterCode(VertifyCodeActivity screen, String phone) {
        String sent = StubServer.lastCode(phone);
        // The wrong code always differs from the sent one: "1111" when the sent code is "0000",
        // otherwise "0000".
        type(screen, R.id.code_edit, sent.equals("0000") ? "1111" : "0000");
        // Typing alone triggers the check, so no button is clicked.
        waitForToast("验证码错误");
        assertNull(shadowOf(screen).getNextStartedActivity());
        type(screen, R.id.code_edit, sent);
    }

    /**
     * setText runs the view's TextWatchers, so screens that react to typing see the change.
     */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void click(Activity screen, int id) {
        // performClick runs the listener at once; anything it starts in the background still needs
        // waitUntil.
        screen.findViewById(id).performClick();
    }

    /** Clicks the view that shows the text (or the clickable row around it). */
    public static void clickText(Activity screen, int textId) {
        View view = find(screen.getWindow().getDecorView(), screen.getString(textId));
        // Climbs from the label to the first ancestor with a click listener; a text found nowhere
        // leaves view null and fails the test.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        // Depth-first, returning the first TextView whose whole text equals the string.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void waitForToast(String text) {
        // Compares with the latest toast only, so an earlier toast with the same text no longer
        // counts once another has replaced it.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
