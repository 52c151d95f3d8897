package com.torrerio.broadcast;

public class BroadcastManager {
}
