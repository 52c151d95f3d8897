/*
 * Error value for the locate flow. The constructor fixes the message text from the code once, via
 * getMessage, which maps each known code to a fixed Chinese text.
 */
package com.evrovel.blelocate;

/**
 * A locate failure: its code and message. Codes 301, 303, 305, 309 and 311 only report the
 * failure; 302, 304, 306, 307, 310, 312 and 313 also stop navigation (see
 * BLELocateCallbackHandler).
 */
public class IndoorLocationError {
    public static final int BLUETOOTH_DISABLED = 301;
    public static final int BLUETOOTH_UNSUPPORTED = 302;
    public static final int NO_BEACON_SCANNED = 303;
    public static final int SERVICE_BIND_FAILED = 304;
    public static final int NO_KNOWN_BEACON = 305;
    public static final int BEACON_DATA_MISSING = 306;
    public static final int BEACON_DATA_BAD = 307;
    public static final int LOCATE_TIMEOUT = 309;
    public static final int BUILDING_UNKNOWN = 310;
    public static final int WEAK_SIGNAL = 311;
    public static final int PERMISSION_DENIED = 312;
    public static final int SERVICE_DESTROYED = 313;

    /**
     * Public and mutable, but errorMsg is computed only in the constructor, so changing this later
     * leaves the message unchanged.
     */
    public int errorCode;
    private final String errorMsg;

    public IndoorLocationError(int errorCode) {
        this.errorCode = errorCode;
        this.errorMsg = getMessage(errorCode);
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public static String getMessage(int code) {
        switch (code) {
            case BLUETOOTH_DISABLED:
                return "蓝牙未开启";
            case BLUETOOTH_UNSUPPORTED:
                return "设备不支持蓝牙";
            case NO_BEACON_SCANNED:
                return "未扫描到信标";
            case SERVICE_BIND_FAILED:
                return "信标扫描服务启动失败";
            case NO_KNOWN_BEACON:
                return "扫描到的信标不在当前建筑内";
            case BEACON_DATA_MISSING:
                return "缺少信标数据";
            case BEACON_DATA_BAD:
                return "信标数据格式错误";
            case LOCATE_TIMEOUT:
                return "定位超时";
            case BUILDING_UNKNOWN:
                return "未知的建筑编码";
            case WEAK_SIGNAL:
                return "信标信号过弱";
            case PERMISSION_DENIED:
                return "缺少定位权限";
            case SERVICE_DESTROYED:
                return "定位服务已销毁";
            default:
                // Any other code, such as a LocPoint status passed through by BLELocateService,
                // gets generic text with the number appended; for example, 308 ends with "(308)".
                return "定位失败(" + code + ")";
        }
    }
}
