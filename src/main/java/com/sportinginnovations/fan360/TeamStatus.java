/*
 * Three string lists sorting the players of a team by active state.
 */
package com.sportinginnovations.fan360;

import java.util.List;

public class TeamStatus {

    public List<String> currentlyActivePlayers;
    public List<String> previouslyActivePlayers;
    public List<String> inactivePlayers;
}
