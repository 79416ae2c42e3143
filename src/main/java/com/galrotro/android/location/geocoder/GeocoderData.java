package com.galrotro.android.location.geocoder;

/**
 * Holds geocoded address parts and derives the city and admin names from them.
 */
public class GeocoderData {
    private final String subLocality;
    private final String locality;
    private final String adminAreaLong;
    private final String adminAreaShort;

    public final String countryLong;
    public final String countryShort;

    public GeocoderData(String subLocality, String locality, String adminAreaLong, String adminAreaShort, String countryLong, String countryShort) {
        this.subLocality   = subLocality;
        this.locality      = locality;
        this.adminAreaLong  = adminAreaLong;
        this.adminAreaShort  = adminAreaShort;
        this.countryLong    = countryLong;
        this.countryShort   = countryShort;
    }

    /**
     * Returns the most specific non-null name in this order: sub-locality, locality, long admin
     * area, long country name. Returns null only when all four are null. An empty string counts as
     * present.
     */
    public String getCityName() {
        if (subLocality != null) { return subLocality; }
        if (locality != null) { return locality; }
        if (adminAreaLong != null) { return adminAreaLong; }
        if (countryLong != null) { return countryLong; }

        return null;
    }

    /**
     * For US or CA, matched without regard to case, this prefers the short admin area. Examples:
     * locality "Austin", admin "Texas"/"TX" gives "TX". With no sub-locality or locality it gives
     * "US".
     */
    public String getAdminName() {
        // only US/CA get an admin area name
        if ("US".equalsIgnoreCase(countryShort) || "CA".equalsIgnoreCase(countryShort)) {
            // use the admin area (short name preferred) unless it is the only part known
            if (adminAreaLong == null || (subLocality != null || locality != null)) {
                // A null long admin area yields null, even when a short name is set.
                return (adminAreaLong != null) ? ((adminAreaShort != null) ? adminAreaShort : adminAreaLong) : null;
            }

            // only the admin area is known, so fall back to the country code
            return countryShort;
        }

        // just use country otherwise
        return countryShort;
    }
}
