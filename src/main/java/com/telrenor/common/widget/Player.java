package com.telrenor.common.widget;



public class Player {
    public interface AudioPlayStateCallBack {}
    public Player(SeekBarAndText s, String url) {}
}
