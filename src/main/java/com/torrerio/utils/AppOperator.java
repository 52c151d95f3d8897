package com.torrerio.utils;

public class AppOperator {
}
