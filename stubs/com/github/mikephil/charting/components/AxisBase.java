// Stand-in for the chart library's axis (the library is not served here). Nothing is drawn, so
// its drawing options are accepted and dropped.
package com.github.mikephil.charting.components;

public class AxisBase {

    /**
     * Setters drop values the library's axis would store.
     */
    public void setTitle(String title) {}
    public void setTextColor(int color) {}
    public void setAxisMaximum(float max) {}
    public void setAxisMinimum(float min) {}
    public void setGranularity(float granularity) {}
    public void setEnabled(boolean enabled) {}
}
