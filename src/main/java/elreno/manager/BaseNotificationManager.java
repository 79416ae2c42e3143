package elreno.manager;

/**
 * A manager that refreshes its state on request.
 *
 * @param <T> the manager itself
 */
public abstract class BaseNotificationManager<T extends BaseNotificationManager<T>> {

    /** Refreshes the managed state. */
    public abstract void update();
}
