package com.torrerio.dnavi.base;

public class SoftKeyBroadManager {
}
