package com.torrerio.imb.file;

public class MySharedPreferences {
}
