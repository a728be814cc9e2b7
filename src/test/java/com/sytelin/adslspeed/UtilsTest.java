/*
 * Checks Utils' two speed curves and its distance formula at fixed attenuations, including points
 * that fall inside table segments.
 */
package com.sytelin.adslspeed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void attainable2FollowsEverySegmentOfItsTable() {
        assertEquals(24000, Utils.attainable2(6.9f));
        assertEquals(23440, Utils.attainable2(10.0f));
        assertEquals(22974, Utils.attainable2(12.5f));
        assertEquals(22938, Utils.attainable2(12.6f));
        assertEquals(9027, Utils.attainable2(40.0f));
        assertEquals(1615, Utils.attainable2(67.5f));
    }

    @Test
    public void attainable1StaysFlatThenInterpolates() {
        // At 29 dB ADSL1 still gives its full 8000 kbps.
        assertEquals(8000, Utils.attainable1(29.0f));
        assertEquals(7005, Utils.attainable1(40.0f));
        assertEquals(1228, Utils.attainable1(67.5f));
    }

    @Test
    public void distanceIsAttenuationOverCableLossInMeters() {
        // 27.6 / 13.81 km is about 1998.6 m, reported as 1999.
        assertEquals(1999, Utils.distance(27.6f, 13.81f));
        assertEquals(2000, Utils.distance(40.0f, 20.0f));
    }
}
