package com.telrenor.common.widget;



public class ImageViewAnimationHelper {

}
