// Stand-in for the chart library's y axis (the library is not served here).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    /**
     * Library also has RIGHT.
     */
    public enum AxisDependency { LEFT }
}
