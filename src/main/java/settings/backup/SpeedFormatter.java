/*
 * Formats a speed multiplier with one or two decimals, a dot separator whatever the device locale,
 * and a trailing x.
 */
package settings.backup;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class SpeedFormatter {

    /** 1 gives "1.0x", 1.25 gives "1.25x". */
    public static String format(float v) {
        return new DecimalFormat("0.0#", DecimalFormatSymbols.getInstance(Locale.US)).format(v) + "x";
    }
}
