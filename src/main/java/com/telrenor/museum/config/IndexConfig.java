/*
 * Holds one shared int constant, INDEX_LOCATE_CALLBACK, set to 256.
 */
package com.telrenor.museum.config;

public class IndexConfig {
    public static final int INDEX_LOCATE_CALLBACK = 256;
}
