package com.torrerio.dnavi.net.util;

public class NetUtil {
}
