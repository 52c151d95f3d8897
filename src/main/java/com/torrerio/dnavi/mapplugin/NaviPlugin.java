package com.torrerio.dnavi.mapplugin;

public class NaviPlugin {
}
