package com.torrerio.websocket;

public class MyWebSocketClient {
}
