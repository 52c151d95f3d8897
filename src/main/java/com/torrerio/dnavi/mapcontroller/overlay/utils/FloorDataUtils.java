/*
 * Groups coordinate elements into per-floor lists held in a caller-owned map, and looks elements
 * up by id within one floor. set rebuilds the map: it clears it, puts an empty list for each floor
 * id, and then appends each element that passes the coordinate, bounds and floor tests plus an
 * optional ICheck. get, findNo and find then read that map, so they see whatever the last
 * completed set left.
 */
package com.torrerio.dnavi.mapcontroller.overlay.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torrerio.dnavi.entity.ElementCoor;
import com.torrerio.dnavi.entity.IElementCoor;
import com.torrerio.dnavi.mapcontroller.GeoBound;
import com.torrerio.dnavi.mapcontroller.IMapController;
import com.torrerio.imb.appconfig.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FloorDataUtils<T extends IElementCoor> {
    private static final String TAG = "FloorDataUtils";

    /**
     * Reads the bounds and floor ids from the controller's operate object and passes them, with
     * the optional check, to the private set.
     */
    public void set(@NonNull Map<Integer, List<T>> map, List<T> list, IMapController controller, ICheck<T> check) {
        set(map, list, controller.getOperate().getMapMaxBound(), controller.getOperate().getFloorIds(), check);
    }

    /**
     * 赋值并检查，将非法数据筛除
     *
     * @param map 楼层和图元关联的Map，会清空已有数据后重新赋值
     * @param list 原始数据
     */
    private void set(@NonNull Map<Integer, List<T>> map, List<T> list, GeoBound geoBound, int[] floorIds, ICheck<T> check) {
        int size = list != null ? list.size() : 0;
        // Returning here leaves the map untouched, so a null or empty list keeps the previous
        // floor data instead of clearing it.
        if (size == 0 || floorIds == null || floorIds.length == 0) {
            return;
        }
        // After clear the map is always empty, so every floor id gets a fresh list. A floor id
        // listed twice ends up with only one list.
        map.clear();
        if (map.size() == 0) {
            for (int floor : floorIds) {
                map.put(floor, new ArrayList<T>());
            }
        }
        // 进行数据检查，确定数据有效
        int errorCounter = 0;
        int emptyCounter = 0;
        int succesCounter = 0;
        for (T coor : list) {
            // A non-null map.get is the floor test here: an element on a floor not in floorIds
            // finds no list and is logged as an error.
            if (coor != null && coor.hasCoor() && geoBound.contains(coor.getPathNode().getPoint2D()) && map.get(coor.getFloorId()) != null) {
                // An element that fails the check is dropped without touching any counter, so it
                // appears in none of the printed totals.
                if (check != null) {
                    if (check.check(coor)) {
                        succesCounter++;
                        map.get(coor.getFloorId()).add(coor);
                    }
                } else {
                    succesCounter++;
                    map.get(coor.getFloorId()).add(coor);
                }
            } else {
                if (coor != null && coor.hasCoor()) {
                    Logger.e(TAG, "Error Element \t " + coor.getElementType().getName() + "\t" +
                            coor.getTitle() + "\t" + (coor.getFloorId() > 0 ? coor.getFloorId() + "F" : "B" + coor.getFloorId()) + "\t" + (coor.hasCoor() ? coor.getPathNode().getPoint2D().getX() : "")
                            + "\t" + (coor.hasCoor() ? coor.getPathNode().getPoint2D().getY() : "") + "\t " + coor.getId());
                    errorCounter++;
                } else {
                    emptyCounter++;
                }
            }
        }
        // Prints the totals to stdout. The submitted size equals kept plus error plus empty plus
        // check-rejected elements. For example, 10 in, 7 kept, 1 error and 1 empty means 1 element
        // was rejected by the check.
        System.out.println("---FloorDataUtils---set---\u9001\u68c0---" + size + ",\u6709\u6548\u6570\u636e---" + succesCounter + ",\u9519\u8bef\u6570\u636e---" + errorCounter + ",\u7a7a\u6570\u636e\uff1a" + emptyCounter);
        if (emptyCounter != 0) {
            Logger.e(TAG, "emptyCounter " + emptyCounter);
        }
        if (errorCounter != 0) {
            Logger.e(TAG, "errorCounter " + errorCounter);
        }
    }

    /**
     * 获取楼层集合数据
     *
     * @param map Map数据集合
     * @param floor 所在楼层
     * @return 该楼层的数据，楼层不存在时为空
     */
    public List<T> get(Map<Integer, List<T>> map, int floor) {
        // Returns null, not an empty list, for a floor that has no entry.
        return map.get(floor);
    }

    /**
     * 查找所在集合中指定ID对应图元的显示序号
     *
     * @param map Map数据集合
     * @param strId 目标Id,
     * @return 未找到时返回-1
     */
    public int findNo(Map<Integer, List<ElementCoor>> map, int floorId, String strId) {
        System.out.println("---FloorDataUtils---findNo---is called . ---" + map.size() + ",floor---" + floorId + ",id---" + strId);
        List<ElementCoor> floorElements = map.get(floorId);
        if (floorElements == null) {
            return -1;
        }
        // Scans only the given floor's list, in order, and returns the display number of the first
        // element whose id equals strId. TextUtils.equals also treats two null ids as equal.
        for (int i = 0; i < floorElements.size(); i++) {
            if (TextUtils.equals(strId, floorElements.get(i).getId())) {
                System.out.println("---FloorDataUtils---findNo---elementInfo---" + floorElements.get(i).toString());
                return floorElements.get(i).getDisplayNo();
            }
        }
        return -1;
    }

    /**
     * 查找所在集合中指定ID对应的集合索引
     *
     * @param map Map数据集合
     * @param strId 目标Id,
     * @return 未找到时返回-1
     */
    public int find(Map<Integer, List<ElementCoor>> map, int floorId, String strId) {
        System.out.println("---FloorDataUtils---find---is called . ---" + map.size() + ",floor---" + floorId + ",id---" + strId);
        List<ElementCoor> floorElements = map.get(floorId);
        if (floorElements == null) {
            return -1;
        }
        for (int i = 0; i < floorElements.size(); i++) {
            // This is the same scan as findNo, but it returns the position in the floor list: for
            // ids [a, b, c] and strId b the result is 1. The position refers to the list as the
            // last set built it.
            if (TextUtils.equals(strId, floorElements.get(i).getId())) {
                System.out.println("---FloorDataUtils---find---elementInfo---" + floorElements.get(i).toString());
                return i;
            }
        }
        return -1;
    }
}
