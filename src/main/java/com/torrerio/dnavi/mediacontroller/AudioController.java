package com.torrerio.dnavi.mediacontroller;

public class AudioController<T extends IMediaData> implements IMediaPlay<T> {
}
