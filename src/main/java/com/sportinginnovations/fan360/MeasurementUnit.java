/*
 * Length and mass units for the height and weight values of Player.
 */
package com.sportinginnovations.fan360;

public enum MeasurementUnit {
    INCHES, CENTIMETERS, POUNDS, KILOGRAMS
}
