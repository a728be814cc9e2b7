/*
 * Fragment with two sliders, one for attenuation and one for cable loss, that shows the attainable
 * ADSL1 and ADSL2 rates and an estimated distance as text and progress bars, and also loads a
 * banner ad. Every slider change rereads both slider positions in calculate, which interpolates
 * through Utils and writes the results into the fields read by the public getters. onCreateView
 * binds all views before reset or calculate run, since both write to those views. The ad view is
 * paused, resumed and destroyed along with the fragment's lifecycle.
 */
package com.sytelin.adslspeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FormFragment extends Fragment {

    /**
     * Default cable loss, matching slider position 1381 on the 1/100 scale; reset and the menu
     * reset both use it.
     */
    private static double CABLELOSS = 13.81;

    /**
     * calculate overwrites both values from the slider positions, so only the sliders decide the
     * results.
     */
    private float attenuation = 0, cableloss = 13.81f;
    /**
     * Initial rates equal the first entries of the Utils tables, which are the results for zero
     * attenuation.
     */
    private int distance = 0, attainable1 = 8000, attainable2 = 24000;

    /**
     * Each getter returns the last calculate result, or the initial field value before the first
     * calculation.
     */
    public int getDistance() { return distance; }
    public double getAttenuation() { return attenuation; }
    public int getAttainable1Result() { return attainable1; }
    public int getAttainable2Result() { return attainable2; }

    private TextView attenuationValue, cableLossValue;
    private TextView attainable1Result, attainable2Result;
    private TextView distanceResult;
    private ProgressBar attainable1Bar, attainable2Bar, distanceBar;
    private SeekBar attenuationBar, cableLossBar;

    private AdView adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = inflater.inflate(R.layout.form, container, false);
        setHasOptionsMenu(true);

        adView = view.findViewById(R.id.adView);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        attenuationValue = view.findViewById(R.id.attenuationValue);
        cableLossValue = view.findViewById(R.id.cablelossValue);

        attainable1Result = view.findViewById(R.id.attainable1Result);
        attainable2Result = view.findViewById(R.id.attainable2Result);
        distanceResult = view.findViewById(R.id.distanceResult);

        attainable1Bar = view.findViewById(R.id.attainable1Bar);
        attainable2Bar = view.findViewById(R.id.attainable2Bar);
        distanceBar = view.findViewById(R.id.distanceBar);

        attenuationBar = view.findViewById(R.id.attenuationBar);
        cableLossBar = view.findViewById(R.id.cableLossBar);

        // Attenuation moves in tenths up to 67.5, and cable loss in hundredths up to 60.00.
        attenuationBar.setMax(675);
        cableLossBar.setMax(6000);

        // The rate bars' maxima equal the largest table rates, so zero attenuation fills both
        // bars.
        attainable1Bar.setMax(8000);
        attainable2Bar.setMax(24000);
        distanceBar.setMax(4917);

        // Called before the listeners are attached, so its setProgress calls trigger no
        // calculation; the single calculate below does that.
        reset();

        attenuationBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String attenuationUnit = FormFragment.this.getString(R.string.attenuation_unit);
                attenuationValue.setText(String.format(attenuationUnit, String.valueOf(progress / 10.f)));
                calculate();
            }
        });

        cableLossBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String cableLossUnit = FormFragment.this.getString(R.string.cableloss_unit);
                // A progress of 1381 is shown as 13.81.
                cableLossValue.setText(String.format(cableLossUnit, String.valueOf(progress / 100.f)));
                calculate();
            }
        });

        calculate();
        return view;
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.activity_main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the reset item is handled; returning false for others lets other handlers take
        // them.
        boolean isReset = false;
        if(item.getItemId() == R.id.menu_reset) {
            attenuation = 0f;
            cableloss = (float) CABLELOSS;
            reset();
            // Needed because setProgress fires no listener when a bar already sits at its default
            // position.
            calculate();
            isReset = true;
        }
        return isReset;
    }

    /**
     * Puts both bars and their labels back at the defaults; the cable loss label shows
     * String.valueOf(CABLELOSS), which is "13.81".
     */
    private void reset() {
        attenuationBar.setProgress(0);
        String attenuationUnit = getString(R.string.attenuation_unit);
        attenuationValue.setText(String.format(attenuationUnit, "0"));

        cableLossBar.setProgress(1381);
        String cableLossUnit = getString(R.string.cableloss_unit);
        cableLossValue.setText(String.format(cableLossUnit, String.valueOf(CABLELOSS)));
    }

    /**
     * Converts bar positions to values, interpolates both rates through Utils, derives the
     * distance, and pushes all three into text and bars.
     */
    public void calculate() {
        String meters = getString(R.string.meters);
        String mbps = getString(R.string.mbps);

        attenuation = attenuationBar.getProgress() / 10.f;
        cableloss = cableLossBar.getProgress() / 100.f;

        // Outside this range nothing is recomputed, and the previous results stay on screen.
        if(attenuation >= 0 && attenuation < 68) {
            attainable1 = Utils.attainable1(attenuation);
            attainable2 = Utils.attainable2(attenuation);

            // Rates are divided by 1000 for display, e.g. 7928 becomes "7.928".
            attainable1Result.setText(String.format(mbps, String.valueOf(attainable1 / 1000f)));
            attainable2Result.setText(String.format(mbps, String.valueOf(attainable2 / 1000f)));

            // E.g. attenuation 27.6 at cable loss 13.81 gives round(27.6 / 13.81 * 1000) = 1999.
            // At zero cable loss the distance has no value, so the previous one stays.
            if(cableloss > 0) distance = Utils.distance(attenuation, cableloss);
            distanceResult.setText(String.format(meters, String.valueOf(distance)));

            // The bars take the undivided integer values; a progress bar caps values above its
            // max.
            attainable1Bar.setProgress(attainable1);
            attainable2Bar.setProgress(attainable2);
            distanceBar.setProgress(distance);
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and resumed after super.onResume, so it runs only
        // while the fragment is resumed.
        if(adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adView != null) adView.resume();
    }

    @Override
    public void onDestroy() {
        if(adView != null) adView.destroy();
        super.onDestroy();
    }

}
