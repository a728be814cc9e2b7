// Stand-in for the chart library's line data (the library is not served here): the data sets of
// one chart, reached by index.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * An index out of range throws here, while the library returns null.
     */
    public ILineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    public void addEntry(Entry entry, int dataSetIndex) {
        dataSets.get(dataSetIndex).addEntry(entry);
    }
}
