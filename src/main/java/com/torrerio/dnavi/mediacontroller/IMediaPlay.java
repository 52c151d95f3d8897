package com.torrerio.dnavi.mediacontroller;

public interface IMediaPlay<T> {
}
