/*
 * Robolectric tests that drive the real activity through its views. They move seek bars, read the
 * text and progress of the result widgets, pick the Reset menu item and switch pager pages. They
 * then check the computed values and the data sets handed to the chart. Each test gets a fresh
 * activity from the field initialiser, so tests share no state. The chart here only stores its
 * data, so checks read data sets rather than anything drawn.
 */
package com.sytelin.adslspeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so the
     * pager fragments and their views exist before a test looks them up.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int progress(int id) {
        return ((ProgressBar) activity.findViewById(id)).getProgress();
    }

    private void seek(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    /**
     * Untouched state: attenuation at 0 and cable loss 13.81 dB/km (progress 1381, as the reset
     * test shows), giving 8.0 and 24.0 Mbps at 0 m.
     */
    private void assertDefaults() {
        assertEquals("0 dB", text(R.id.attenuationValue));
        assertEquals("13.81 dB/km", text(R.id.cablelossValue));
        assertEquals("8.0 Mbps", text(R.id.attainable1Result));
        assertEquals("24.0 Mbps", text(R.id.attainable2Result));
        assertEquals("0 m", text(R.id.distanceResult));
    }

    private void assertEntry(ILineDataSet set, int index, float x, float y) {
        Entry entry = set.getEntryForIndex(index);
        // x values are exact table distances, so they get no tolerance; y values pass through a
        // division or float text, so they get a small one.
        assertEquals(x, entry.getX(), 0);
        assertEquals(y, entry.getY(), 1e-6);
    }

    @Test
    public void startShowsTheDefaults() {
        assertDefaults();
    }

    @Test
    public void attenuationGivesSpeedsAndDistance() {
        // Attenuation progress counts tenths of a dB, so 400 means 40.0 dB. The result bars hold
        // kbps and metres: 7005 kbps shows as 7.005 Mbps, and 40 dB over 13.81 dB/km is about 2896
        // m.
        seek(R.id.attenuationBar, 400);

        assertEquals("40.0 dB", text(R.id.attenuationValue));
        assertEquals("7.005 Mbps", text(R.id.attainable1Result));
        assertEquals("9.027 Mbps", text(R.id.attainable2Result));
        assertEquals("2896 m", text(R.id.distanceResult));
        assertEquals(7005, progress(R.id.attainable1Bar));
        assertEquals(9027, progress(R.id.attainable2Bar));
        assertEquals(2896, progress(R.id.distanceBar));
    }

    @Test
    public void cableLossRecomputesDistance() {
        seek(R.id.attenuationBar, 400);
        // Cable loss progress counts hundredths of a dB/km, so 2000 means 20.0 dB/km, and 40 dB /
        // 20 dB/km gives exactly 2 km.
        seek(R.id.cableLossBar, 2000);

        assertEquals("20.0 dB/km", text(R.id.cablelossValue));
        assertEquals("2000 m", text(R.id.distanceResult));

        // Zero cable loss leaves the last distance, 2000 m, in both the text and the bar.
        seek(R.id.cableLossBar, 0);
        assertEquals("2000 m", text(R.id.distanceResult));
        assertEquals(2000, progress(R.id.distanceBar));
    }

    @Test
    public void resetRestoresTheDefaults() {
        seek(R.id.attenuationBar, 400);
        seek(R.id.cableLossBar, 2000);

        MenuItem reset = shadowOf(activity).getOptionsMenu().findItem(R.id.menu_reset);
        assertEquals("Reset", reset.getTitle());
        // FragmentActivity forwards this to the fragments' option handlers, as a tap on the item
        // would.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, reset);

        assertEquals(0, progress(R.id.attenuationBar));
        assertEquals(1381, progress(R.id.cableLossBar));
        assertDefaults();
    }

    @Test
    public void graphHoldsBothCurvesAndTheMarkers() {
        LineData data = ((LineChart) activity.findViewById(R.id.chart)).getData();

        // Set 0 is the ADSL2 curve and set 1 the ADSL1 curve, one entry per Utils.distance point,
        // with kbps turned into Mbps. The tests depend on this order of data sets.
        for (int i = 0; i < Utils.distance.length; i++) {
            assertEntry(data.getDataSetByIndex(0), i, Utils.distance[i], Utils.adsl2[i] / 1000f);
            assertEntry(data.getDataSetByIndex(1), i, Utils.distance[i], Utils.adsl1[i] / 1000f);
        }
        assertEquals(14, data.getDataSetByIndex(0).getEntryCount());
        assertEquals(14, data.getDataSetByIndex(1).getEntryCount());
        // Sets 2 and 3 are the markers, which before any page change sit at distance 0 with the
        // default 8 and 24 Mbps.
        assertEntry(data.getDataSetByIndex(2), 0, 0, 8f);
        assertEntry(data.getDataSetByIndex(3), 0, 0, 24f);
    }

    @Test
    public void graphPageMarksTheFormResult() {
        seek(R.id.attenuationBar, 400);

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);

        LineData data = ((LineChart) activity.findViewById(R.id.chart)).getData();
        // One entry each, so update replaces the marker rather than adding a second point.
        assertEquals(1, data.getDataSetByIndex(2).getEntryCount());
        assertEquals(1, data.getDataSetByIndex(3).getEntryCount());
        assertEntry(data.getDataSetByIndex(2), 0, 2896, 7.005f);
        assertEntry(data.getDataSetByIndex(3), 0, 2896, 9.027f);
    }
}
