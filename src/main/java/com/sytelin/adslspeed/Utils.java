/*
 * Holds four parallel 14-point tables for distance, attenuation, and the ADSL1 and ADSL2 rates,
 * and converts between them. attainable1 and attainable2 find the table segment that contains an
 * attenuation and evaluate the straight line through its ends, using gradient, yIntercept and
 * attainable. distance turns attenuation into meters through a cable-loss factor.
 */
package com.sytelin.adslspeed;

public class Utils {

    public static int[] distance = {0, 100, 500, 900, 1300, 1700, 2100, 2500, 2900, 3300, 3700, 4100, 4500, 4900};
    /**
     * Each entry is distance/1000 × 13.81, e.g. 2900 → 40.049, which is the relation that
     * distance() inverts.
     */
    public static double[] attenuations = {0, 1.381, 6.905, 12.429, 17.953, 23.477, 29.001, 34.525, 40.049, 45.573, 51.097, 56.621, 62.145, 67.669};

    /**
     * Rates are shown divided by 1000.
     */
    public static int[] adsl1 = {8000, 8000, 8000, 8000, 8000, 8000, 8000, 7600, 7000, 5900, 4600, 3300, 2100, 1200};
    public static int[] adsl2 = {24000, 24000, 24000, 23000, 21000, 19000, 16000, 12000, 9000, 7000, 4700, 3600, 2100, 1600};

    //Attainable speed is linearly interpolated between the tabulated attenuation points

    public static int attainable1(float attenuation) {
        // The ADSL1 table is 8000 through attenuations[6] = 29.001, so lower values return 8000
        // and the search starts at segment 6. For 30.0, segment 6 runs from 8000 to 7600 and
        // yields round(7927.66) = 7928.
        int attainable = 8000;

        if(attenuation > 29.002) {
            // Segment i covers (attenuations[i], attenuations[i+1]]; any value up to 67.669
            // matches by i = 12 at the latest, so the loop breaks before i+1 passes the last
            // index.
            for (int i=6; i < Utils.attenuations.length; i++) {
                if(attenuation > Utils.attenuations[i] && attenuation <= Utils.attenuations[i+1]) {
                    double g = gradient(Utils.attenuations, Utils.adsl1, i);
                    double b = yIntercept(g, Utils.attenuations[i], Utils.adsl1[i]);
                    attainable = (int) Math.round(attainable(attenuation, g, b));
                    break;
                }
            }
        }

        return attainable;
    }

    public static int attainable2(float attenuation) {
        int attainable = 24000;

        // The ADSL2 table stays at 24000 through attenuations[2] = 6.905, so the search starts at
        // segment 2. The upper limit of 67.669 applies here too.
        if(attenuation > 6.906) {
            // For 30.0, segment 6 runs from 16000 to 12000 and yields 15277.
            for (int i = 2 ; i < Utils.attenuations.length; i++) {
                if(attenuation > Utils.attenuations[i] && attenuation <= Utils.attenuations[i+1]) {
                    double g = gradient(Utils.attenuations, Utils.adsl2, i);
                    double b = yIntercept(g, Utils.attenuations[i], Utils.adsl2[i]);
                    attainable = (int) Math.round(attainable(attenuation, g, b));
                    break;
                }
            }
        }

        return attainable;
    }

    /**
     * Evaluates the segment's line at the attenuation.
     */
    public static double attainable(float attenuation, double m, double b) {
        //y = x * m + b
        return attenuation * m + b;
    }

    /**
     * For ADSL1 segment 6 this gives about 8000 + 29.001 × 72.41 ≈ 10100.
     */
    public static double yIntercept(double m, double x, double y) {
        //b = y - x * m
        return y - x * m;
    }

    /**
     * The int difference is divided by a double, so the division keeps fractions, e.g. -400 /
     * 5.524 ≈ -72.41.
     */
    public static double gradient(double[] x, int[] y, int i) {
        //m = (y2 - y1) / (x2 - x1)
        return (y[i+1] - y[i]) / (x[i+1] - x[i]);
    }

    public static int distance(float attenuation, float cableloss) {
        // Float division, then rounding to the nearest int, e.g. 30 / 13.81 → 2172.
        return Math.round((attenuation / cableloss) * 1000);
    }

}
