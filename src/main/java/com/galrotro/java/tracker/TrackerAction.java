package com.galrotro.java.tracker;

/**
 * Run once a track or untrack request has succeeded.
 */
public interface TrackerAction {
    void call();
}
