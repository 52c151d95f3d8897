/*
 * Holds one shared integer constant, HALL_LAB_CALLBACK, set to 512.
 */
package com.telrenor.hall.config;

public class HallConfig {
    public static final int HALL_LAB_CALLBACK = 512;
}
