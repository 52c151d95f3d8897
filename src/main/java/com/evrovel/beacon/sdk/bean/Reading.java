/*
 * Holds one integer reading that is set at construction and read back through its getter.
 */
package com.evrovel.beacon.sdk.bean;

public class Reading {
	int value = 0;

	public Reading(String address, int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
