package elreno.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.sportinginnovations.fan360.MeasurementUnit;
import com.sportinginnovations.fan360.Player;
import com.sportinginnovations.fan360.StatisticsProvider;
import com.sportinginnovations.fan360.TeamFull;
import com.sportinginnovations.fan360.TeamStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Formats player measurements in imperial units and orders rosters by jersey number.
 */
public class PlayerUtil {

    // Conversion constants
    private static final float KG_TO_POUNDS_MULTIPLIER = 2.20462f;
    private static final float CM_TO_INCHES_MULTIPLIER = 0.393701f;

    /**
     * Null players and players without a number sort last, as if they wore Integer.MAX_VALUE.
     * Collections.sort is stable, so these keep their relative order.
     */
    private static Comparator<Player> sortPlayersByNumber = (player1, player2) -> {
        final Integer maxNumber = Integer.MAX_VALUE;
        Integer player1Number = player1 != null && player1.number != null ? player1.number : maxNumber;
        Integer player2Number = player2 != null && player2.number != null ? player2.number : maxNumber;
        return player1Number.compareTo(player2Number);
    };

    public static String formatWeight(Player player) {
        return formatWeight(player, true);
    }

    /**
     * Kilograms are converted and rounded, so 100 kg gives "220 lbs". Returns null for a null
     * player or weight. With any other unit, only the suffix (or "") is produced.
     */
    public static String formatWeight(Player player, boolean appendUnit) {
        String response = null;
        if (player != null && player.weight != null) {
            StringBuilder sb = new StringBuilder();
            MeasurementUnit unit = player.weightUnit;
            if (unit == MeasurementUnit.POUNDS) {
                sb.append(player.weight);
            } else if (unit == MeasurementUnit.KILOGRAMS) {
                sb.append(Math.round(player.weight * KG_TO_POUNDS_MULTIPLIER));
            }
            if (appendUnit) {
                sb.append(" lbs");
            }
            response = sb.toString();
        }
        return response;
    }

    /**
     * Outputs feet'inches". For example, 188 cm * 0.393701 = 74.02, which rounds to 74 inches and
     * gives 6'2". Returns null for a null player or height.
     */
    public static String formatHeight(Player player) {
        String response = null;
        if (player != null && player.height != null) {
            StringBuilder sb = new StringBuilder();
            MeasurementUnit unit = player.heightUnit;
            if (unit == MeasurementUnit.INCHES) {
                sb.append(player.height / 12);
                sb.append('\'');
                sb.append(player.height % 12);
            } else if (unit == MeasurementUnit.CENTIMETERS) {
                int inches = Math.round(player.height * CM_TO_INCHES_MULTIPLIER);
                sb.append(inches / 12);
                sb.append('\'');
                sb.append(inches % 12);
            }
            sb.append('"');
            response = sb.toString();
        }
        return response;
    }

    /**
     * Sorts the given list in place.
     */
    public static void sortPlayersByNumber(List<Player> players) {
        Collections.sort(players, sortPlayersByNumber);
    }

    public static void sortPlayersByNumber(TeamFull teamRoster) {
        if (teamRoster.players != null) {
            sortPlayersByNumber(teamRoster.players);
        }
    }

    /**
     * Returns an ordered list of {@link Player} objects based on the starter status data. The players
     * will be grouped by starters, nonstarters, and inactive players, and sorted by their jersey
     * numbers; any players that cannot be found in the list of active players are ignored.
     *
     * @return A (possibly-empty) list of {@link Player} objects, ordered by starter status.
     */
    public static List<Player> getOrderedActivePlayers(@Nullable List<Player> allPlayers, @Nullable TeamStatus startersAndNonStarters) {
        // A null or empty roster gives an empty list. A null status also gives an empty list,
        // because players are only placed through the status ID lists.
        final List<Player> sortedAndFiltered = new ArrayList<>();
        if (allPlayers != null && !allPlayers.isEmpty()) {
            // Remaining roster; players are removed once they have been placed in a group.
            List<Player> activePlayers = new CopyOnWriteArrayList<>(allPlayers);
            if (startersAndNonStarters != null) {
                if (startersAndNonStarters.currentlyActivePlayers != null && !startersAndNonStarters.currentlyActivePlayers.isEmpty()) {
                    final List<Player> starters = new ArrayList<>(startersAndNonStarters.currentlyActivePlayers.size());
                    for (String id : startersAndNonStarters.currentlyActivePlayers) {
                        // IDs missing from the remaining roster give null and are skipped by
                        // isValidPlayer.
                        final Player player = findPlayerById(id, activePlayers);
                        if (isValidPlayer(player)) {
                            starters.add(player);
                            // Removing the placed player means an ID listed again, in this group
                            // or a later one, finds nothing. Each player therefore appears once,
                            // in the first group that lists them.
                            activePlayers.remove(player);
                        }
                    }
                    // Each group is sorted on its own, so the group order is kept: starters, then
                    // previously active, then inactive.
                    sortPlayersByNumber(starters);
                    sortedAndFiltered.addAll(starters);
                }
            }
            if (startersAndNonStarters != null) {
                if (startersAndNonStarters.previouslyActivePlayers != null && !startersAndNonStarters.previouslyActivePlayers.isEmpty()) {
                    final List<Player> playersWhoPlayed = new ArrayList<>(startersAndNonStarters.previouslyActivePlayers.size());
                    for (String id : startersAndNonStarters.previouslyActivePlayers) {
                        final Player playerWhoPlayed = findPlayerById(id, activePlayers);
                        if (isValidPlayer(playerWhoPlayed)) {
                            playersWhoPlayed.add(playerWhoPlayed);
                            activePlayers.remove(playerWhoPlayed);
                        }
                    }
                    sortPlayersByNumber(playersWhoPlayed);
                    sortedAndFiltered.addAll(playersWhoPlayed);
                }
                if (startersAndNonStarters.inactivePlayers != null && !startersAndNonStarters.inactivePlayers.isEmpty()) {
                    final List<Player> inactivePlayers = new ArrayList<>(startersAndNonStarters.inactivePlayers.size());
                    for (String id : startersAndNonStarters.inactivePlayers) {
                        final Player inactivePlayer = findPlayerById(id, activePlayers);
                        if (isValidPlayer(inactivePlayer)) {
                            inactivePlayers.add(inactivePlayer);
                            activePlayers.remove(inactivePlayer);
                        }
                    }
                    sortPlayersByNumber(inactivePlayers);
                    sortedAndFiltered.addAll(inactivePlayers);
                }
            }
        }
        return sortedAndFiltered;
    }

    /**
     * Players have a valid identity if they have a non-empty ID and a stats-provider with a
     * non-empty provider ID.
     *
     * @param player The player to individually validate.
     * @return TRUE if the player is valid, false if invalid for any reason.
     */
    private static boolean isValidPlayer(@Nullable Player player) {
        // A player passes only if the player, its ID, its statistics provider and the provider ID
        // are all present and non-empty.
        return player != null && !TextUtils.isEmpty(player.id) && player.statisticsProvider != null && !TextUtils.isEmpty(player.statisticsProvider.providerId);
    }

    /**
     * Returns an ordered list of {@link Player} objects based on the starter status data. The players
     * will be grouped by starters, nonstarters, and inactive players, and sorted by their jersey
     * numbers; any players that cannot be found in the list of active players are ignored.
     *
     * @return A (possibly-empty) list of {@link Player} objects, ordered by starter status.
     */
    public static List<Player> getOrderedActivePlayers(@Nullable TeamFull activePlayers, @Nullable TeamStatus startersAndNonStarters) {
        List<Player> players;
        if (activePlayers == null || activePlayers.players == null || activePlayers.players.isEmpty()) {
            players = new ArrayList<>();
        } else {
            players = getOrderedActivePlayers(activePlayers.players, startersAndNonStarters);
        }
        return players;
    }

    /**
     * Matches IDs ignoring case and returns the first match, or null if none is found.
     */
    public static Player findPlayerById(String id, List<Player> players) {
        for (Player player : players) {
            if (player != null && player.id != null && player.id.equalsIgnoreCase(id)) {
                return player;
            }
        }
        return null;
    }

}
