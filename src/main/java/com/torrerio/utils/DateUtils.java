package com.torrerio.utils;

public class DateUtils {
}
