/*
 * Holds one flag saying whether automatic check-in is on.
 */
package com.sportinginnovations.elreno.fan360.config;

public class AutoCheckInConfig {

    public boolean hasAutoCheckIn;
}
