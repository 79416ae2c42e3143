/*
 * The named date and time formats that a date wrapper can ask for.
 */
package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

public enum Fan360DateFormat {
    ONLY_MONTH, ONLY_YEAR, LONG_DATE, SHORT_DATE, LONG_DATE_TIME, BASE_SHORT_DATE, BASE_LONG_DATE_TIME, MEDIUM_TIME, FULL_DATE_TIME, FULL_START_DATE_TIME, ONLY_DAY
}
