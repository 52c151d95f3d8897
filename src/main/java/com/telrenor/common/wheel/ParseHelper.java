/*
 * Flattens the province tree into two parallel lists that the caller supplies, where index i in
 * both lists refers to the same province.
 */
package com.telrenor.common.wheel;

import com.telrenor.common.beans.me.AreaCodeSelectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 把省市数据整理成两级联动列表：provinces是省，citiesByProvince的第i项是第i个省的市。
 * 没有下级的省以自身作为唯一的下级（直辖市等），两级列表长度始终相同。
 */
public class ParseHelper {

    /**
     * Results are appended and the lists are never cleared, so a second call on the same lists
     * duplicates every entry. Example: P1 with no children and P2 with children C1 and C2 give
     * provinces [P1, P2] and citiesByProvince [[P1], [C1, C2]]. A null bean or null data leaves
     * both lists untouched.
     */
    public static void initTwoLevelCityList(AreaCodeSelectBean bean, ArrayList<CityEntity> provinces,
                                            ArrayList<List<CityEntity>> citiesByProvince) {
        if (bean == null || bean.getData() == null) {
            return;
        }
        for (CityEntity province : bean.getData()) {
            provinces.add(province);
            List<CityEntity> cities = new ArrayList<>();
            if (province.getChildList() != null && !province.getChildList().isEmpty()) {
                cities.addAll(province.getChildList());
            } else {
                cities.add(province);
            }
            citiesByProvince.add(cities);
        }
    }
}
