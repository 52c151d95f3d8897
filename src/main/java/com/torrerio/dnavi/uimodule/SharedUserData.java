/*
 * Holds process-wide user and sharing state in static fields behind plain getters and setters, so
 * one class can read what another class set without passing it along. Nothing is synchronized, and
 * values last only as long as the process, until a setter changes them.
 */
package com.torrerio.dnavi.uimodule;

import com.torrerio.dnavi.entity.ElementType;

import java.util.List;

public class SharedUserData {
    /**
     * userId and venueId start with fixed defaults, while every other field starts as null until
     * its setter runs.
     */
    private static String userId = "123456";
    private static String venueId = "cstm";

    private static String clientId;
    private static String deviceId;
    private static String accessToken;

    // 分享地点的类别
    private static ElementType elementType;

    // 分享的要素ID，可能为多个
    private static List<String> elementIds;

    public static String getUserId() {
        return userId;
    }

    public static String getVenueId() {
        return venueId;
    }

    public static String getClientId() {
        return clientId;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static ElementType getElementType() {
        return elementType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by every later
     * reader.
     */
    public static List<String> getElementIds() {
        return elementIds;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setUserId(String uId) {
        SharedUserData.userId = uId;
    }

    public static void setVenueId(String vId) {
        SharedUserData.venueId = vId;
    }

    public static void setClientId(String clientId) {
        SharedUserData.clientId = clientId;
    }

    public static void setDeviceId(String deviceId) {
        SharedUserData.deviceId = deviceId;
    }

    public static void setAccessToken(String accessToken) {
        SharedUserData.accessToken = accessToken;
    }

    public static void setElementType(ElementType elementType) {
        SharedUserData.elementType = elementType;
    }

    public static void setElementIds(List<String> elementIds) {
        // Stores the caller's list reference as given.
        SharedUserData.elementIds = elementIds;
    }
}
