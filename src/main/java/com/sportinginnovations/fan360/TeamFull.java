/*
 * A team given as the full list of its players.
 */
package com.sportinginnovations.fan360;

import java.util.List;

public class TeamFull {

    public List<Player> players;
}
