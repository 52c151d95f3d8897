package com.torrerio.dnavi;

public class EventBusBean {
}
