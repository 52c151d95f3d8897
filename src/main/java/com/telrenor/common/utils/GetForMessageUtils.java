/*
 * Collects device details for requests: a stable device id, the network type, an IP address, the
 * screen size and a map of model, OS version and fixed app values. getIPAddress calls getAPNType
 * and reads the Wi-Fi manager only when that returns "WIFI"; in every other case it scans the
 * network interfaces. getIMEI keeps state through PreferencesUtils under the key "deviceUuid", so
 * once its fallback id is saved, later calls return the same value. Every method is static, and
 * every one except getPhoneMessage needs a Context.
 */
package com.telrenor.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.sylarix.libutils.other.PreferencesUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.UUID;

/**
 * 获取手机信息：设备号、网络类型、IP、分辨率和机型版本，供请求头和终端信息使用。
 */
public class GetForMessageUtils {

    /**
     * 设备号。系统不再给出IMEI，用ANDROID_ID；取不到时用首次生成并保存的UUID，所以从不为null
     * （它会作为请求头发出）。
     */
    public static String getIMEI(Context context) {
        // ANDROID_ID can be null or empty; both cases fall through to the saved id.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = PreferencesUtils.getString(context, "deviceUuid", "");
        if (TextUtils.isEmpty(id)) {
            // A random UUID with its four dashes removed leaves 32 hex characters. It is saved
            // before being returned, so the next call reads it back instead of generating a new
            // one.
            id = UUID.randomUUID().toString().replace("-", "");
            PreferencesUtils.putString(context, "deviceUuid", id);
        }
        return id;
    }

    /**
     * 当前网络类型：WIFI、2G、3G、4G、5G，无网络时为空串。
     */
    public static String getAPNType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is handled like having no network, so the method returns
        // "" instead of throwing.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return "";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            // Only the five listed subtypes give "2G", LTE gives "4G" and NR gives "5G"; any other
            // subtype, including an unknown one, is reported as "3G".
            switch (networkInfo.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "3G";
            }
        }
        // A connected network that is neither Wi-Fi nor mobile, such as Ethernet, returns the
        // system type name unchanged.
        return networkInfo.getTypeName();
    }

    /**
     * IP地址：WIFI下取WIFI分配的地址，否则取第一个非回环的IPv4地址；取不到时为空串。
     */
    public static String getIPAddress(Context context) {
        if ("WIFI".equals(getAPNType(context))) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // An address of 0 means Wi-Fi has none assigned yet, so the method falls through
                // to the interface scan.
                if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                    int ip = wifiInfo.getIpAddress();
                    // The int holds the first octet in its lowest byte, so each shift moves the
                    // next octet into place: 0x0101A8C0 gives 192.168.1.1.
                    return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
                }
            }
        }
        try {
            // The null check stops the loop when the system returns no interface enumeration.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en != null && en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> addresses = intf.getInetAddresses(); addresses.hasMoreElements(); ) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        // The first non-loopback IPv4 address in enumeration order wins. IPv6
                        // addresses are skipped, so a device with only IPv6 gets "".
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 分辨率，宽*高像素。
     */
    public static String getResolution(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Reads the current display metrics, so on a 1080 by 2340 screen the result is
        // "1080*2340".
        return metrics.widthPixels + "*" + metrics.heightPixels;
    }

    /**
     * 机型、系统版本和应用信息。
     */
    public static HashMap<String, String> getPhoneMessage() {
        // A new map is built on each call, so callers can change it without affecting later calls.
        HashMap<String, String> map = new HashMap<>();
        map.put("TerminalModel", Build.BRAND + " " + Build.MODEL);
        map.put("TerminalType", "Android");
        map.put("SysVersion", Build.VERSION.RELEASE);
        map.put("AppCode", "museum");
        map.put("AppVersion", "1.0");
        return map;
    }
}
