// Stand-in for the chart library's line data set (the library is not served here). It holds its
// entries; nothing is drawn, so its drawing options are accepted and dropped.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    private final List<Entry> entries;
    private final String label;

    /**
     * A null list is kept as is, so later calls throw, while the library puts an empty list in its
     * place.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    @Override public void addEntry(Entry entry) { entries.add(entry); }
    @Override public void clear() { entries.clear(); }
    @Override public int getEntryCount() { return entries.size(); }
    @Override public Entry getEntryForIndex(int index) { return entries.get(index); }

    public void setAxisDependency(YAxis.AxisDependency dependency) {}
    public void setDrawValues(boolean enabled) {}
    public void setDrawCircles(boolean enabled) {}
    public void setDrawFilled(boolean enabled) {}
    public void setColor(int color) {}
    public void setFillColor(int color) {}
    public void setFillAlpha(int alpha) {}
    public void setValueTextColor(int color) {}
    public void setCircleColor(int color) {}
    public void setCircleColorHole(int color) {}
}
