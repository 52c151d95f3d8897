// Stand-in for the indoor map SDK (com.fengmap.android): a plain stand-in that lets the map code run; it holds what the code gives it.
package com.fengmap.android.map;

public class FMHeatMapOption {
    private float alpha;
    private int[] colors;
    private int maxValue, minValue, radius;

    public void setAlpha(float alpha) { this.alpha = alpha; }
    public void setColors(int[] colors) { this.colors = colors; }
    public void setMaxValue(int maxValue) { this.maxValue = maxValue; }
    public void setMinValue(int minValue) { this.minValue = minValue; }
    public void setRadius(int radius) { this.radius = radius; }
}
