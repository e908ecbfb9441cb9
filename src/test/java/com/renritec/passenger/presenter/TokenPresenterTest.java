/*
 * Covers the splash screen's token check when the server refuses the refresh: the stored login is
 * cleared and SMS login opens. It reuses AccountJobsTest's login, data and launcher helpers.
 */
package com.renritec.passenger.presenter;

import static com.renritec.passenger.AppHost.start;
import static com.renritec.passenger.jobs.AccountJobsTest.assertOpens;
import static com.renritec.passenger.jobs.AccountJobsTest.data;
import static com.renritec.passenger.jobs.AccountJobsTest.launcher;
import static com.renritec.passenger.jobs.AccountJobsTest.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.ui.activity.LoginSmsActivity;
import com.renritec.passenger.ui.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash's token check when the refresh fails (J1's other branches are in AccountJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenPresenterTest {

    @Before
    public void setUp() throws Exception {
        // Starts with no stored state, so only the login below is present.
        AppHost.freshInstall();
    }

    /** A refresh the server refuses (the token expired) drops the login and opens SMS login. */
    @Test
    public void aRefusedRefreshSendsTheUserBackToLogin() {
        logIn("13800000001", "abc123");
        // A token the server will refuse, so the refresh fails.
        data().setToken("expired");
        // More than a day old, so the splash attempts the refresh.
        data().setRefreshTokenTime(System.currentTimeMillis() - 25 * 3600000L);
        assertOpens(start(SplashActivity.class, launcher()), LoginSmsActivity.class);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stored member id is reset to an empty string.
        assertEquals("", data().getMemberId());
        // No stored user remains for id 10001.
        assertNull(data().queryUserById("10001"));
    }
}
