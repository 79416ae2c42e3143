package elreno.view.googleCard;

/**
 * A card whose relative timestamp ("5 minutes ago") can be refreshed.
 */
public interface CardTimestampUpdate {
    void updateTimestamp();
}
