package com.torrerio.dnavi.mediacontroller;

public interface IMediaStatusListener<T> {
}
