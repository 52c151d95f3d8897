package com.torrerio.dnavi.mapcontroller.overlay.option;

public class ImageOption {
}
