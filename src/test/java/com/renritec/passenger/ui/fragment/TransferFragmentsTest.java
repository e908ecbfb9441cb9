package com.renritec.passenger.ui.fragment;

import static org.junit.Assert.assertEquals;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.Booking;
import com.renritec.passenger.ui.activity.ConfirmActivity;
import com.renritec.passenger.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void aStartPickedAfterTheAirportOrStationKeepsIt() {
        MainActivity main = Booking.home("13800002101");
        ConfirmActivity toAirport = Booking.dropOff(main, R.id.air_rb, AirportFragment.class, "大兴", "北京大兴国际机场");
        assertEquals("1002", toAirport.getIntent().getStringExtra("airport_id"));
        assertEquals("三里屯太古里", toAirport.getIntent().getStringExtra("startPlace"));
        assertEquals(5, toAirport.getIntent().getIntExtra("serviceId", 0));

        ConfirmActivity toStation = Booking.dropOff(main, R.id.train_rb, TrainFragment.class, "北京站", "北京站");
        assertEquals("2001", toStation.getIntent().getStringExtra("station_id"));
        assertEquals("北京站", toStation.getIntent().getStringExtra("endPlace"));
        assertEquals(2, toStation.getIntent().getIntExtra("serviceId", 0));
    }
}
