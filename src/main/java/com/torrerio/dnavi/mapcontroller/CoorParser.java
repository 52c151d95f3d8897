/*
 * Static helpers that turn map text into numbers: "x,y" strings into Point2D, floor labels like
 * "3F", "B2" or "三楼" into signed floor numbers, and group names into ids from the application's
 * FMGroupInfo list. formatFloor turns a floor id back into a label. Bad or empty input yields null
 * or 0 rather than an exception.
 */
package com.torrerio.dnavi.mapcontroller;

import android.text.TextUtils;

import com.fengmap.android.map.FMGroupInfo;
import com.torrerio.data.Point2D;
import com.torrerio.imb.appconfig.MyApplication;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 项目：智慧导览：
 * 功能：坐标解析工具类
 */

public class CoorParser {

    /**
     * 中文与阿拉伯字符的对应关系
     */
    private static final String DICT_NUMBER = "零一二三四五六七八九十";

    /**
     * 解析坐标
     */
    public static Point2D parsePoint2D(String coordinate) {
        if (TextUtils.isEmpty(coordinate)) {
            return null;
        }

        // Only the first two parts count, so "1.5,2,9" gives (1.5, 2), while "7" gives null.
        String split[] = coordinate.split(",");
        if (split.length < 2) {
            return null;
        }

        // A non-numeric part such as "a,2" is caught, and the method ends by returning null.
        try {
            double x = Double.parseDouble(split[0]);
            double y = Double.parseDouble(split[1]);
            return new Point2D(x, y);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解析楼层数，做简单解析，统一处理返回阿拉伯数字
     *
     * @param floor 单个楼层
     * @return 楼层Id
     */
    public static int parseNumber(String floor) {
        if (TextUtils.isEmpty(floor)) {
            return 0;
        }
        floor = floor.toUpperCase();
        if (Pattern.matches("(^[0-9]+(F|楼|层)$)|(^F[0-9]+$)", floor)) {
            // "3F", "12层" and "F2" keep only their digits, giving 3, 12 and 2.
            return parseIntNumbers(filterNumbers(floor));
        } else if (Pattern.matches("(^B[0-9]+$)|(^[0-9]+(B)$)|(^地下[0-9]+$)|(^-[0-9]+$)", floor)) {
            // "B2", "2B", "地下2" and "-2" each give -2; filterNumbers drops the minus sign, and it
            // is restored here.
            return -parseIntNumbers(filterNumbers(floor));
        } else if (Pattern.matches("^[零一二三四五六七八九十]+(F|楼|层)$", floor)) {
            return parseIntNumbers(parseCnNumber(floor));
        } else {
            return parseIntNumbers(filterNumbers(floor));
        }
    }

	/**
     * 根据楼层名字解析出楼层id
     */
    public static int newParseNumber(String groupName) {
        ArrayList<FMGroupInfo> groups = MyApplication.getInstance().getGroups();
        int index = 0;
        boolean empty = TextUtils.isEmpty(groupName);
        if (!empty) {
            StringBuffer stringBuffer = new StringBuffer(groupName);
            String reverse = stringBuffer.reverse().toString();
            for (int i = 0; i < groups.size(); i++) {
                // Matches the exact name or its reverse, so "1F" also finds a group named "F1".
                // The loop never breaks, so the last match wins, and no match leaves 0.
                if (groups.get(i).getGroupName().equals(groupName) || groups.get(i).getGroupName().equals(reverse)) {
                    index = groups.get(i).getGroupId();
                }
            }
        }
        return index;
    }

    /**
     * 中文转为数字
     *
     * @param strCn 中文数字参数字符串
     */
    private static String parseCnNumber(String strCn) {
        if (TextUtils.isEmpty(strCn)) {
            return "";
        }
        int size = strCn.length();
        int result = 0;

        // Stops at the first character outside DICT_NUMBER, such as 楼. A 十 multiplies the total by
        // 10, counting 0 as 1; a digit right after 十 is added, and any other digit is appended. So
        // "十二" goes 10 then 12, and "二十" goes 2 then 20.
        for (int i = 0; i < size; i++) {
            int indexNum = DICT_NUMBER.indexOf(strCn.charAt(i));
            if (indexNum == -1) {
                return String.valueOf(result);
            } else if (indexNum == 10) {
                result = (result == 0 ? 1 : result) * 10;
            } else if (i > 0 && strCn.charAt(i - 1) == '十') {
                result += indexNum;
            } else {
                result = result * 10 + indexNum;
            }
        }
        return String.valueOf(result);
    }

    /**
     * 去除所有非数字字符，只保留数字
     *
     * @param strWithNumber 带数字参数的字符串
     */
    private static String filterNumbers(String strWithNumber) {
        Pattern nonDigits = Pattern.compile("[^0-9]");
        Matcher matcher = nonDigits.matcher(strWithNumber);
        return matcher.replaceAll("").trim();
    }

    /**
     * 整数字符串转为整型
     *
     * @param strNumber 数字参数字符串
     */
    private static int parseIntNumbers(String strNumber) {
        if (TextUtils.isEmpty(strNumber)) {
            return 0;
        }

        try {
            // A digit run too long for int, such as the one from "99999999999F", fails here and
            // gives 0.
            return Integer.parseInt(strNumber);
        } catch (Exception e) {
            System.out.println("---CoorParser---parseIntNumbers--报错了："+e.getMessage());
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 格式化楼层显示
     *
     * @param floorId 楼层id
     * @return 楼层显示
     */
    public static String formatFloor(int floorId) {
        // Id 1 gives "B1", 3 gives "F2", 0 gives "B0" and -2 gives "B2".
        if (floorId == 1) {
            return "B1";
        } else if (floorId > 0) {
            return "F" + (floorId - 1);
        } else {
            return "B" + Math.abs(floorId);
        }
    }
}
