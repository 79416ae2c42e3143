/*
 * Converts a measurement's value into meters according to its unit name, with no rounding.
 */
package elreno.util;

import com.sportinginnovations.elreno.fan360.common.Measurement;

import java.util.Locale;

/** Converts fan360 measurements. */
public final class MeasurementsUtil {

    /**
     * These are the exact definitions of the international foot and mile, so 10 feet gives 3.048
     * and 1 mile gives 1609.344.
     */
    private static final double METERS_PER_FOOT = 0.3048;
    private static final double METERS_PER_MILE = 1609.344;

    private MeasurementsUtil() {
    }

    /** Meters, for a value in meters, kilometers, feet or miles; null for no value or another unit. */
    public static Double convertToMeters(final Measurement measurement) {
        if (measurement == null || measurement.value == null) {
            return null;
        }
        // A missing unit counts as meters, and names are matched case-insensitively. Locale.US
        // keeps "miles" becoming "MILES" even under a Turkish default locale, where i upper-cases
        // to a dotted İ; "Meters" matches, while "km" gives null.
        final String unit = measurement.unit == null ? "METERS" : measurement.unit.toUpperCase(Locale.US);
        switch (unit) {
            case "METERS":
                return measurement.value;
            case "KILOMETERS":
                return measurement.value * 1000;
            case "FEET":
                return measurement.value * METERS_PER_FOOT;
            case "MILES":
                return measurement.value * METERS_PER_MILE;
            default:
                return null;
        }
    }
}
