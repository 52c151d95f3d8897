package com.torrerio.utils;

public class ConvertUtils {
}
