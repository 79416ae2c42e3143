package com.sportinginnovations.elreno.fan360.common;

public class Measurement {

    public Double value;
    /** METERS, KILOMETERS, FEET or MILES. */
    public String unit;
}
