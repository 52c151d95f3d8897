package com.telrenor.common;



public class SelectPictureManager {
    public interface PictureSelectListner {}
}
