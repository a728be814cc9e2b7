// Stand-in for the chart library's legend (the library is not served here). Nothing is drawn, so
// its drawing options are accepted and dropped.
package com.github.mikephil.charting.components;

public class Legend {

    /**
     * Setters drop values, unlike the library.
     */
    public void setTextColor(int color) {}
    public void setWordWrapEnabled(boolean enabled) {}
}
