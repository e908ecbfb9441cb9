package com.renritec.passenger.util;

import static org.junit.Assert.assertEquals;

import com.renritec.passenger.data.entity.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * The city list's sections: "@" first, "#" last, letters in between in order.
 */
public class CityComparatorTest {

    @Test
    public void sortsAtFirstHashLastLettersBetween() {
        List<CityEntity> cities = new ArrayList<>();
        for (String s : new String[]{"#", "S", "@", "B", "H"}) {
            CityEntity city = new CityEntity();
            city.setSortString(s);
            cities.add(city);
        }

        Collections.sort(cities, new CityComparator());

        StringBuilder order = new StringBuilder();
        for (CityEntity city : cities) {
            order.append(city.getSortString());
        }
        assertEquals("@BHS#", order.toString());

        // Two cities in one symbol section are equal either way round, as a sort requires.
        CityEntity other = new CityEntity();
        other.setSortString("#");
        assertEquals(0, new CityComparator().compare(cities.get(4), other));
        assertEquals(0, new CityComparator().compare(other, cities.get(4)));
    }
}
