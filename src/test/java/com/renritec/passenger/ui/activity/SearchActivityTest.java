/*
 * Checks the search screen in its two modes, both against the stub server. In station mode, it
 * lists the city's stations and filters them as text is typed. In address mode, it suggests places
 * for the chosen city, each with its district, and changes city through the city picker. In both
 * modes, clicking a row ends the screen with a result intent carrying the place's coordinates as
 * strings.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.jobs.Booking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching: the city's stations from the server filtered as typed, and address suggestions with
 * their district, also after changing the city.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    /**
     * The "type" extra picks the mode ("station" or "common"), and "city" is the city searched
     * first.
     */
    private static SearchActivity open(String type, String city) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.putExtra("city", city);
        return AppHost.start(SearchActivity.class, intent);
    }

    @Test
    public void stationsAreFilteredAsTypedAndReturnTheirId() {
        Booking.logIn("13800002401");
        SearchActivity search = open("station", "广州市");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // The stub server gives this city two stations, and they are listed before any typing.
        AppHost.waitUntil("the city's stations", () -> Booking.rows(list).size() == 2);
        assertEquals("[广州南站, 广州站]", Booking.rows(list).toString());
        Booking.type(search.findViewById(R.id.search_edit), "南");
        AppHost.waitUntil("the filtered list", () -> Booking.rows(list).size() == 1);
        ((EditText) search.findViewById(R.id.search_edit)).setText("");
        AppHost.waitUntil("the whole list again", () -> Booking.rows(list).size() == 2);
        Booking.click(list, "广州站");

        // The chosen station returns its id and latitude as string extras.
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("2006", result.getStringExtra("station_id"));
        assertEquals("23.1493", result.getStringExtra("Lat"));
    }

    @Test
    public void addressesAreSuggestedWithTheirDistrictInTheCityChosen() {
        Booking.logIn("13800002402");
        SearchActivity search = open("common", "北京市");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        Booking.type(search.findViewById(R.id.search_edit), "外滩");
        // The wait ends once the default place list is replaced. Nothing in the first city
        // matches, so the list is empty.
        AppHost.waitUntil("the suggestions", () -> !Booking.rows(list).contains("天安门广场"));
        assertEquals("[]", Booking.rows(list).toString());

        search.findViewById(R.id.city_tv).performClick();
        // The city picker's answer moves the search to the new city, whose default places then
        // load.
        Booking.answer(search, CityActivity.class, city -> city.returnCity("上海"));
        AppHost.waitUntil("Shanghai's places", () -> Booking.rows(list).contains("人民广场"));
        Booking.type(search.findViewById(R.id.search_edit), "外滩");
        AppHost.waitUntil("the suggestion", () -> Booking.rows(list).size() == 2);
        // rows gives the place name followed by its city and district line.
        assertEquals("[外滩, 上海市 黄浦区]", Booking.rows(list).toString());
        Booking.click(list, "外滩");

        // The address and both coordinates come back as string extras.
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("外滩", result.getStringExtra("address"));
        assertEquals("31.24", result.getStringExtra("Lat"));
        assertEquals("121.4906", result.getStringExtra("Lng"));
    }
}
