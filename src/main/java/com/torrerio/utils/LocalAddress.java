package com.torrerio.utils;

public class LocalAddress {
}
