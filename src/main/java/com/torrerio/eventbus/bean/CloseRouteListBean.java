package com.torrerio.eventbus.bean;

public class CloseRouteListBean {
}
