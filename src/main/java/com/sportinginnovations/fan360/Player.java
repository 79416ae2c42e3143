/*
 * A roster player whose height and weight are bare integers, each read with its own unit.
 */
package com.sportinginnovations.fan360;

public class Player {

    public String id;
    public Integer number;
    public Integer height;
    public MeasurementUnit heightUnit;
    public Integer weight;
    public MeasurementUnit weightUnit;
    public StatisticsProvider statisticsProvider;
}
