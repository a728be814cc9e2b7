/*
 * Wires a ViewPager to two fragments and pushes the form's numbers into the graph. The adapter's
 * instantiateItem override captures the fragment instances the pager actually uses into form and
 * graph. The page-change listener reads both fields when page 1 is selected, so both must be set
 * before that event. With the pager's default of one off-screen page, both pages are created from
 * the start.
 */
package com.sytelin.adslspeed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

/**
 * Two swiped pages: the form first, then the graph, which marks the form's result when selected.
 */
public class MainActivity extends FragmentActivity {

    private FormFragment form;
    private GraphFragment graph;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager has no fragment for that position; every
                // position other than 0 maps to the graph, which holds while getCount stays 2.
                return position == 0 ? new FormFragment() : new GraphFragment();
            }

            @Override
            public int getCount() { return 2; }

            // Also called for fragments the manager restored, so the fields always hold the live pages.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Object fragment = super.instantiateItem(container, position);
                if(position == 0) form = (FormFragment) fragment;
                else graph = (GraphFragment) fragment;
                return fragment;
            }
        });

        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Returning to page 0 does nothing. The graph is refreshed on every arrival at
                // page 1, so form changes made in between show up then.
                if(position == 1) {
                    graph.update(form.getDistance(), form.getAttainable1Result(), form.getAttainable2Result());
                }
            }
        });
    }
}
