package com.torrerio.dnavi.overlay;

public class PoiOverlay extends android.widget.FrameLayout {
}
