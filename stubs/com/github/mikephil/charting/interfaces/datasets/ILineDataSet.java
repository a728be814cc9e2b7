// Stand-in for the chart library's line data set type (the library is not served here).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * The library's interface declares far more.
 */
public interface ILineDataSet {

    void addEntry(Entry entry);
    void clear();
    int getEntryCount();
    Entry getEntryForIndex(int index);
}
