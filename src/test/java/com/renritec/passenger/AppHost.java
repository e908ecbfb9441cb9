package com.renritec.passenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.quabevo.baselib.utils.AppManager;
import com.renritec.passenger.app.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * The host's part for the tests and the launcher: the stand-in server, the main looper, and the
 * screens that an activity starts (Robolectric records them; this opens them as Android would).
 */
public final class AppHost {
    private AppHost() {
    }

    public static void startServer() {
        StubServer.start(Integer.getInteger("server.port", 8787));
    }

    /**
     * Robolectric makes a new Application for every test but keeps static fields: the app
     * component (with the previous test's database and preferences), the activity stack,
     * EventBus's subscribers and ButterKnife's click gate are reset here so each test starts as a
     * fresh install.
     */
    public static void freshInstall() throws Exception {
        startServer();
        MyApplication.appComponent = null;
        Field activities = AppManager.class.getDeclaredField("activities");
        activities.setAccessible(true);
        ((java.util.Collection<?>) activities.get(AppManager.getInstance())).clear();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife blocks clicks until a posted runnable re-enables them; a test that ends
        // right after a click leaves that runnable unrun, so the flag is set again here.
        Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        return controller.get();
    }

    /** Waits for the activity to start another screen, checks which one, and opens it. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = nextStarted(from);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(expected, next);
    }

    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        waitUntil("a screen started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** The device's last known position, as a device would report it to LocationManager. */
    public static void setLocation(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** The texts a person sees on the screen (shown TextViews, their hints when empty). */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
