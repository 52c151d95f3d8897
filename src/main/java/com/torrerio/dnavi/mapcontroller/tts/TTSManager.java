package com.torrerio.dnavi.mapcontroller.tts;

public class TTSManager implements ITTSManager {
}
