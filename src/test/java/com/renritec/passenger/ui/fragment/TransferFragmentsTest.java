package com.renritec.passenger.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.Booking;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Drop-off to an airport or a station: the form opens the confirm screen only once it is
 * complete, and a start picked after the airport or station keeps that airport or station.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferFragmentsTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    private static ConfirmActivity dropOff(MainActivity main, int radio, Class<? extends android.support.v4.app.Fragment> tab,
                                           String typed, String place) {
        View form = Booking.tab(main, radio, tab);
        Booking.tap(form.findViewById(R.id.tab_right_tv));
        form.findViewById(R.id.to_edit).performClick();
        Booking.search(main, typed, place);
        assertEquals("请选择用车时间", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.time_rl).performClick();
        Booking.pickTime(main, "明天");
        form.findViewById(R.id.from_edit).performClick();
        Booking.search(main, "三里屯", "三里屯太古里");
        return AppHost.follow(main, ConfirmActivity.class);
    }

    @Test
    public void aStartPickedAfterTheAirportOrStationKeepsIt() {
        MainActivity main = Booking.home("13800002101");
        ConfirmActivity toAirport = dropOff(main, R.id.air_rb, AirportFragment.class, "大兴", "北京大兴国际机场");
        assertEquals("1002", toAirport.getIntent().getStringExtra("airport_id"));
        assertEquals("三里屯太古里", toAirport.getIntent().getStringExtra("startPlace"));
        assertEquals(5, toAirport.getIntent().getIntExtra("serviceId", 0));

        ConfirmActivity toStation = dropOff(main, R.id.train_rb, TrainFragment.class, "北京站", "北京站");
        assertEquals("2001", toStation.getIntent().getStringExtra("station_id"));
        assertEquals("北京站", toStation.getIntent().getStringExtra("endPlace"));
        assertEquals(2, toStation.getIntent().getIntExtra("serviceId", 0));
    }
}
