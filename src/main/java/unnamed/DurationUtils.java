/*
 * Turns hours into milliseconds with long arithmetic, so 2 gives 7,200,000 without int overflow.
 */
package unnamed;

public class DurationUtils {

    public static long hoursToMillis(int hours) {
        return hours * 60L * 60L * 1000L;
    }
}
