/*
 * Splits event widgets into stat and non-stat kinds.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum EventWidgetTypeCode {
    STAT_EVENT, NONSTAT_EVENT
}
