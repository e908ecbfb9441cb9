/*
 * Checks the city picker against the stub server's city list. It reads every row to prove each
 * row's section letter is its pinyin initial and that the sections run in one fixed order. It then
 * feeds the filter box a Chinese character, a pinyin prefix, a string that matches nothing, and an
 * empty string. Last it picks a hot city from the grid and checks that the picker's result intent
 * carries that city back to home.
 */
package com.renritec.passenger.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renritec.passenger.AppHost;
import com.renritec.passenger.R;
import com.renritec.passenger.data.entity.CityEntity;
import com.renritec.passenger.jobs.Booking;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The city list: sections by pinyin letter, the current city, the filter box and hot cities. */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHost.freshInstall();
    }

    @Test
    public void citiesAreSectionedByPinyinFilteredByNameOrPinyinAndHotCitiesReturn() {
        MainActivity main = Booking.home("13800002301");
        main.findViewById(R.id.sel_city_tv).performClick();
        Intent chosen = Booking.answer(main, CityActivity.class, city -> {
            StickyListHeadersListView list = city.findViewById(R.id.list_view);
            // More than 40 rows shows the server's list has arrived, not just a placeholder.
            AppHost.waitUntil("the cities", () -> list.getAdapter() != null && list.getAdapter().getCount() > 40);
            StringBuilder sections = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                CityEntity c = (CityEntity) list.getAdapter().getItem(i);
                assertEquals(c.getPinyin().substring(0, 1), c.getSortString());
                // Each letter is added once, when it is first seen. Comparing the result with the
                // fixed string proves the section order and that letters with no cities, such as A
                // or E, are absent.
                if (sections.indexOf(c.getSortString()) < 0) {
                    sections.append(c.getSortString());
                }
            }
            assertEquals("BCDFGHJKLNQSTWXYZ", sections.toString());
            assertEquals("北京市", ((TextView) city.findViewById(R.id.city_tv)).getText().toString());

            EditText filter = city.findViewById(R.id.search_view);
            ListView results = city.findViewById(R.id.listview_search_result);
            // A single character matches anywhere in the name, so seven cities are listed. "bei"
            // matches by pinyin prefix and gives only one city.
            filter.setText("州");
            assertEquals("[福州, 广州, 杭州, 兰州, 苏州, 温州, 郑州]", Booking.rows(results).toString());
            filter.setText("bei");
            assertEquals("[北京]", Booking.rows(results).toString());
            filter.setText("xyz");
            // When nothing matches, the empty view is shown. Clearing the box then hides the
            // results list rather than showing every city.
            assertEquals(View.VISIBLE, city.findViewById(R.id.empty_ll).getVisibility());
            filter.setText("");
            assertEquals(View.GONE, results.getVisibility());

            // Clicking a hot city in the grid ends the picker with that city as the result.
            Booking.click((GridView) city.findViewById(R.id.grid_view), "深圳");
        });
        assertEquals("深圳", chosen.getStringExtra("city"));
    }
}
