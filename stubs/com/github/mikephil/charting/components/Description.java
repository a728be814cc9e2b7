// Stand-in for the chart library's description label (the library is not served here).
package com.github.mikephil.charting.components;

public class Description {

    /**
     * No getter, unlike the library's Description.
     */
    private String text;

    public void setText(String text) { this.text = text; }
}
