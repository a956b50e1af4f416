/*
 * Converts dp to whole pixels using the system display density, truncating fractions.
 */
package ads.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dpToPx(double dp) {
        double density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp * density);
    }
}
