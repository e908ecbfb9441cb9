package com.renritec.passenger.util;

import com.renritec.passenger.data.entity.CityEntity;

import java.util.Comparator;

public class CityComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareCityByInitial((CityEntity) o1, (CityEntity) o2);
    }

    /**
     * <p>首字母排序逻辑: <p/>
     * @排在最前，#排在最后，其余按首字母排序
     */
    public int compareCityByInitial(CityEntity city1, CityEntity city2) {
        int result = 1;
        // Only the first character counts, and an empty sort string throws from substring.
        String initial1 = city1.getSortString().substring(0, 1);
        String initial2 = city2.getSortString().substring(0, 1);
        // "@" on the left or "#" on the right gives -1, or 0 when both are the same; "#" on the
        // left or "@" on the right gives 1.
        if (!initial1.equals("@") && !initial2.equals("#")) {
            if (!initial1.equals("#") && !initial2.equals("@")) {
                result = initial1.compareTo(initial2);
            }
        } else {
            result = initial1.equals(initial2) ? 0 : -1;
        }
        return result;
    }

}
