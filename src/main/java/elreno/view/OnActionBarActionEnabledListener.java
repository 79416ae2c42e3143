package elreno.view;

/**
 * Told when the screen's action bar action (e.g. "done") becomes usable or not.
 */
public interface OnActionBarActionEnabledListener {
    void onActionBarActionEnabled(boolean enabled);
}
