package elreno.view.card;

import elreno.domain.Action;

/**
 * Something that shows a list of actions.
 */
public interface Actionable {
    void addAction(Action action);

    void setAction(Action action);

    void clearActions();
}
