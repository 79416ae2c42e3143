/*
 * Filter kinds for the schedule; requests and fragment arguments use name(), while toString gives
 * a readable label.
 */
package elreno.module.filteredschedule;

import java.util.Locale;

import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoStream;

public enum ScheduleFilterTypes
{
    FOLLOWED_TEAMS,
    CLASS,
    SPORT_TYPE,
    FAVORITE_EVENTS,
    ALL;

    @Override
    public String toString()
    {
        // Each underscore-separated word is capitalized and the rest lowercased, so FOLLOWED_TEAMS
        // becomes Followed Teams and ALL becomes All.
        return ElrenoStream.of(super.toString().split("_"))
                            .map(part -> part.substring(0, 1).toUpperCase(Locale.US) +
                                         part.substring(1).toLowerCase(Locale.US) + " ")
                            .collect(ElrenoCollectors.joining()).trim();
    }
}
