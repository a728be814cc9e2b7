/*
 * Line chart of the tabulated ADSL1 and ADSL2 speeds against distance, drawn as filled curves,
 * with two single-point sets that mark the user's current results. createChart builds all four
 * sets, and the order of the list puts the user points at indices 2 and 3. update stores new
 * values in fields and replaces those two points if the chart exists. The fields let a later
 * createChart start from the last values.
 */
package com.sytelin.adslspeed;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;

public class GraphFragment extends Fragment {

	/**
	 * Last values given to update; the defaults place the user points at distance 0 with 8 and 24
	 * on the speed axis.
	 */
	private int adslx = 0, adsl1y = 8000, adsl2y = 24000;

	/**
	 * Point lists behind the two user data sets.
	 */
	private ArrayList<Entry> yourValsComp1 = new ArrayList<>();
	private ArrayList<Entry> yourValsComp2 = new ArrayList<>();

	/**
	 * Kept so that createChart can find the chart from onResume as well as from onCreateView.
	 */
	private View view;
	private LineChart chart;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = inflater.inflate(R.layout.graph, container, false);

		createChart();

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The chart is rebuilt only when it is missing.
		if(chart == null) {
			createChart();
			Log.i("RESUME", "RESUME");
		}
	}

	private void createChart() {
		chart = view.findViewById(R.id.chart);
		Description d = new Description();
		d.setText("");
		chart.setDescription(d);
		chart.getLegend().setTextColor(Color.WHITE);
		chart.getLegend().setWordWrapEnabled(true);

		ArrayList<Entry> valsComp1 = new ArrayList<>();
		ArrayList<Entry> valsComp2 = new ArrayList<>();

		// One point per table index: x is the distance and y is the rate divided by 1000, e.g.
		// index 8 gives (2900, 7.0) for ADSL1 and (2900, 9.0) for ADSL2.
		for (int i=0; i < Utils.distance.length; i++){
			valsComp1.add(new Entry(Utils.distance[i], Utils.adsl1[i]/1000f));
			valsComp2.add(new Entry(Utils.distance[i], Utils.adsl2[i]/1000f));
		}

		LineDataSet setComp1 = new LineDataSet(valsComp1, getString(R.string.graph_adsl1_speeds));
		setComp1.setAxisDependency(YAxis.AxisDependency.LEFT);
		setComp1.setDrawValues(false);
		setComp1.setDrawCircles(false);
		setComp1.setColor(Color.BLUE);
		setComp1.setDrawFilled(true);
		setComp1.setFillColor(Color.BLUE);
		// Opaque fill. ADSL2 is listed first, and its table values are at least the ADSL1 values
		// at every point, so the ADSL1 fill drawn over it stays visible.
		setComp1.setFillAlpha(255);

		LineDataSet setComp2 = new LineDataSet(valsComp2, getString(R.string.graph_adsl2_speeds));
		setComp2.setAxisDependency(YAxis.AxisDependency.LEFT);
		setComp2.setDrawValues(false);
		setComp2.setDrawCircles(false);
		setComp2.setColor(Color.GREEN);
		setComp2.setValueTextColor(Color.GREEN);
		setComp2.setDrawFilled(true);
		setComp2.setFillColor(Color.GREEN);
		setComp2.setFillAlpha(255);

		yourValsComp1.add(new Entry(adslx, adsl1y/1000f));
		LineDataSet yourSetComp1 = new LineDataSet(yourValsComp1, getString(R.string.graph_adsl1));
		yourSetComp1.setColor(Color.RED);
		yourSetComp1.setCircleColor(Color.RED);
		yourSetComp1.setCircleColorHole(Color.RED);
		yourSetComp1.setValueTextColor(Color.WHITE);

		yourValsComp2.add(new Entry(adslx, adsl2y/1000f));
		LineDataSet yourSetComp2 = new LineDataSet(yourValsComp2, getString(R.string.graph_adsl2));
		yourSetComp2.setColor(Color.CYAN);
		yourSetComp2.setCircleColor(Color.CYAN);
		yourSetComp2.setCircleColorHole(Color.CYAN);
		yourSetComp2.setValueTextColor(Color.WHITE);

		// update addresses the user sets by position, so this order must hold: indices 2 and 3 are
		// the ADSL1 and ADSL2 points.
		ArrayList<ILineDataSet> dataSets = new ArrayList<>();
		dataSets.add(setComp2);
		dataSets.add(setComp1);
		dataSets.add(yourSetComp1);
		dataSets.add(yourSetComp2);

		XAxis xAxis = chart.getXAxis();
		xAxis.setTitle(getString(R.string.graph_distance));
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.WHITE);
		// The x limit is the last table distance; the y limit of 25 sits just above the 24 peak,
		// with labels every 2.
		xAxis.setAxisMaximum(4900f);

		YAxis leftAxis = chart.getAxisLeft();
		leftAxis.setTitle(getString(R.string.graph_speed));
		leftAxis.setAxisMaximum(25f);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setGranularity(2f);
		leftAxis.setTextColor(Color.WHITE);
		YAxis rightAxis = chart.getAxisRight();
		rightAxis.setEnabled(false);

		LineData data = new LineData(dataSets);
		chart.setData(data);
		chart.invalidate();
	}

	public void update(int distance, int attainable1, int attainable2) {
		// Stored even when the chart is null, so that a later createChart plots these values.
		adslx = distance;
		adsl1y = attainable1;
		adsl2y = attainable2;

		if(chart != null) {
			LineData data = chart.getData();

			ILineDataSet set1 = data.getDataSetByIndex(2);
			ILineDataSet set2 = data.getDataSetByIndex(3);

			// Clearing before adding keeps each user set at one point, e.g. update(2172, 7928,
			// 15277) gives (2172, 7.928) and (2172, 15.277).
			set1.clear();
			set2.clear();
			data.addEntry(new Entry(adslx, adsl1y/1000f), 2);
			data.addEntry(new Entry(adslx, adsl2y/1000f), 3);

			// The chart recomputes its data bounds before it redraws.
			chart.notifyDataSetChanged();
			chart.invalidate();
		}
	}

}
