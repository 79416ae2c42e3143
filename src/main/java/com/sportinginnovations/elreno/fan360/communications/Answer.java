/*
 * A poll answer: localized descriptions, whether the user selected it (may be null), and a vote
 * count with a display percentage.
 */
package com.sportinginnovations.elreno.fan360.communications;

import java.util.Map;

public class Answer {

    public String id;
    public Map<String, String> description;
    public Boolean userSelected;
    public Metrics metrics;

    public static class Metrics {
        public int count;
        public int displayPercentage;
    }
}
