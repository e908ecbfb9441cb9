/*
 * Checks the emergency contact screen's two entry paths. In one, the home screen, fed the server's
 * "no contact" answer, shows a tip dialog. That dialog opens the contact screen tagged "main",
 * which refuses to be left by back. In the other, the screen is opened plainly and a contact is
 * picked through a content provider registered for the test. That provider gives no phone rows, so
 * only the name gets filled. Member registration, login and text helpers come from
 * AccountJobsTest.
 */
package com.renritec.passenger.ui.activity;

import static com.renritec.passenger.AppHost.nextStarted;
import static com.renritec.passenger.AppHost.start;
import static com.renritec.passenger.AppHost.waitUntil;
import static com.renritec.passenger.jobs.AccountJobsTest.clickText;
import static com.renritec.passenger.jobs.AccountJobsTest.logIn;
import static com.renritec.passenger.jobs.AccountJobsTest.registerMember;
import static com.renritec.passenger.jobs.AccountJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.AccountJobsTest.ContactsProvider;
import com.renritec.passenger.ui.dialog.SingleButtonTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The emergency contact's forced entry from home and reading a picked contact (J8's saving is in
 * AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyContactActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    /**
     * The server's "300" (no emergency contact yet) reaches home, which opens the contact screen
     * with "tag"="main": it cannot be left by back without saving.
     */
    @Test
    public void homeForcesTheContactScreenWhileTheServerHasNone() {
        registerMember("13900000010", "abc123");
        // The location is set before home starts, so home has a position when it loads.
        AppHost.setLocation(39.9087, 116.3975);
        MainActivity home = start(MainActivity.class,
                logIn(start(LoginPswActivity.class, new Intent()), "13900000010", "abc123"));
        // A one-slot array lets the lambda store the dialog it finds, so the test can use it after
        // the wait.
        Dialog[] tip = new Dialog[1];
        // The wait passes only once a SingleButtonTipDialog is actually showing. Dialogs that were
        // created but dismissed don't count.
        waitUntil("the contact dialog", () -> (tip[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof SingleButtonTipDialog && d.isShowing()).findFirst().orElse(null)) != null);
        tip[0].findViewById(R.id.bottom_tv).performClick();
        Intent next = nextStarted(home);
        assertEquals(EmergencyContactActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("main", next.getStringExtra("tag"));

        // Starting the screen with home's own intent carries the "main" tag that locks it.
        EmergencyContactActivity contact = start(EmergencyContactActivity.class, next);
        // The back arrow is hidden, and onKeyDown returning true shows the key was consumed. The
        // toast appears and the screen stays open.
        assertEquals(View.INVISIBLE, contact.findViewById(R.id.nav_left_rl).getVisibility());
        assertTrue(contact.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("不填，无法下单哦~", ShadowToast.getTextOfLatestToast());
        assertFalse(contact.isFinishing());
    }

    /** A picked contact whose phone rows can't be read (no cursor) still gives its name. */
    @Test
    public void aPickedContactWithoutPhoneRowsFillsTheNameOnly() {
        registerMember("13900000011", "abc123");
        logIn("13900000011", "abc123");
        // This flag is set before the provider is registered, so the phone query made when the
        // contact is read finds no rows.
        ContactsProvider.phoneRows = false;
        // Registering under the contacts authority routes the activity's ContactsContract queries
        // to the test provider.
        Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        EmergencyContactActivity contact = start(EmergencyContactActivity.class, new Intent());
        clickText(contact, R.string.pick_from_contacts);
        // The picker intent the screen just started is answered with a contact URI for id 7, as a
        // contacts app would return it.
        shadowOf(contact).receiveResult(nextStarted(contact), Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        assertEquals("王五", text(contact, R.id.name_edit));
        // With no phone rows, the phone field stays empty and only the name is filled.
        assertEquals("", text(contact, R.id.phone_edit));
    }
}
