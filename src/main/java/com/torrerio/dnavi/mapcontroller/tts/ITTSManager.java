package com.torrerio.dnavi.mapcontroller.tts;

public interface ITTSManager {
}
