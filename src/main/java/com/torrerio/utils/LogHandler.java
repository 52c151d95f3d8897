package com.torrerio.utils;

public class LogHandler {
}
