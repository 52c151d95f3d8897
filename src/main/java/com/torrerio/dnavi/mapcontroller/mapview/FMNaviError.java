/*
 * Maps numeric route-planning result codes to fixed description strings, so a raw code returned by
 * the planner can be turned into a user-facing message through fromCode.
 */
package com.torrerio.dnavi.mapcontroller.mapview;

import org.jetbrains.annotations.NotNull;

public enum  FMNaviError {

    success(1, "路径规划成功"),
    error_data(-1, "数据库出错，检查本地地图文件"),
    error_param( 0, "规划失败，参数错误"),
    error_no_fmdbkernel(2,"规划失败，数据指针错误"),
    error_too_close(3,"规划失败，起点和终点太近了"),
    error_no_start(4, "规划失败，没有起点所在楼层的规划数据"),
    error_no_end(5, "规划失败，没有终点所在楼层的规划数据"),
    error_no_start_floors(6, "规划失败，没有电梯/扶梯进行跨楼路径分析"),
    error_not_support_floors(7, "规划失败，不支持跨楼层路径分析"),
    error_cannot_calculate(8, "规划失败，不能计算"),
    error_cannot_arrive(9, "抱歉，您所在的路线正在绘制中哦..."),
    error_no_start_arrival(11, "规划失败，起点不可到达"),
    error_no_end_arrival(12, "规划失败，终点不可到达"),
    error_outline(13, "规划失败，没有导航线"),
    error_no_door_start(14, "规划失败，没有起始门点"),
    error_no_door_end(15, "规划失败，没有结束门点"),
    other_error(255, "查询最优路线失败");


    private final int code;
    private final String desc;

    FMNaviError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Scans values() linearly and returns the description of the constant whose code matches; all
     * codes are distinct, so the order of the constants does not matter. A code that is not
     * listed, for example 10, falls through the loop to other_error's description, so the result
     * is never null.
     */
    @NotNull
    public static String fromCode(int errorCode) {
        for (FMNaviError e : values()) {
            if (e.code == errorCode) {
                return e.desc;
            }
        }
        return other_error.desc;
    }
}
