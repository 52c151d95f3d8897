/*
 * Declares an empty class that holds no data and has no behaviour.
 */
package com.telrenor.index.beans;

public class RecommendedListBean{
}
