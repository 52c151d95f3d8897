package com.torrerio.dnavi.mediacontroller;

public interface IMediaData {
}
