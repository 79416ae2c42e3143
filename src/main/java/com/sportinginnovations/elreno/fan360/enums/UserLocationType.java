/*
 * Whether a UserLocation report marks entering or exiting its zone.
 */
package com.sportinginnovations.elreno.fan360.enums;

public enum UserLocationType {
    ENTERING, EXITING
}
