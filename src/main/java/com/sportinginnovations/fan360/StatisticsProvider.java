/*
 * Holds the provider id that ties a player to a statistics source.
 */
package com.sportinginnovations.fan360;

public class StatisticsProvider {

    public String providerId;
}
