package com.torrerio.imb.appconfig.permission;

public class NaviPermission {
}
