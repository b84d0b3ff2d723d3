/*
 * Converts a dp value to pixels by multiplying by the system display density and truncating toward
 * zero.
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp转px
     *
     * @param dpVal value
     * @return px
     */
    public static int dipToPx(int dpVal){
        return (int)(dpVal * Resources.getSystem().getDisplayMetrics().density);
    }
}
