package com.torrerio.dnavi.entity;

public enum TrackType {
}
