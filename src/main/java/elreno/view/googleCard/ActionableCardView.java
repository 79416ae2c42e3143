package elreno.view.googleCard;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;

import java.util.LinkedHashSet;

import elreno.domain.Action;

/**
 * The base view that all other card views will extend that provides base functionality for a {@link ElrenoCardView}
 *
 * @param <T> The data type shown by the card
 */
public abstract class ActionableCardView<T> extends ElrenoCardView<T> {

    private LinearLayout mActionContainer;

    /**
     * Insertion-ordered, so buttons appear in the order they were added. Adding an action equal to
     * one already present leaves the set unchanged.
     */
    private LinkedHashSet<Action> mActions = new LinkedHashSet<>();

    private LayoutInflater mLayoutInflater;

    private boolean mPendingUpdateActions;

    public ActionableCardView(Context context) {
        this(context, null);
    }

    public ActionableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This local shadows the field, so mLayoutInflater stays null here. updateActionUI()
        // creates it the first time there are actions to show.
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.google_action_card, this);

        ViewGroup contentContainer = findViewById(R.id.cardContent);
        mActionContainer = findViewById(R.id.cardActions);

        // allows for easy setup of margins
        updateContentMarginsForParams(contentContainer.getLayoutParams());

        // Zero means the subclass has no content layout, and the content container stays empty.
        if (getLayoutResourceId() != 0) {
            mLayoutInflater.inflate(getLayoutResourceId(), contentContainer);
        }

        // allows us to use clickable flag to set the content container's click listener
        if (isClickable()) {
            contentContainer.setOnClickListener(mCardClickedListener);
        }

        // Applies an action update that was requested before mActionContainer was found.
        if (mPendingUpdateActions) {
            updateActionUI();
        }
    }

    /**
     * Sets card_action_content_margin on all four sides. Params without margin support are left
     * alone. Subclasses override this with a no-op to drop the margins.
     */
    protected void updateContentMarginsForParams(ViewGroup.LayoutParams params) {
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) params;
            int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.card_action_content_margin);
            layoutParams.setMargins(margin, margin, margin, margin);
        }
    }

    /**
     * @return The layout resource id that will be used to inflate a layout to be set into the card
     */
    protected abstract int getLayoutResourceId();

    public void hideProgress() {

    }

    public void showProgress() {

    }

    /**
     * Adds an action and updates the UI to show it
     *
     * @param action The action to add
     */
    public void addAction(Action action) {
        mActions.add(action);
        // The UI is rebuilt even when the action was already present.
        updateActionUI();
    }

    /**
     * Deletes all existing actions and sets the given one
     *
     * @param action The action to set
     */
    public void setAction(Action action) {
        mActions.clear();
        // Null means no actions. In that case the container is hidden rather than showing an empty
        // row.
        if (action != null) {
            addAction(action);
        } else {
            clearActions();
        }
    }

    /**
     * Clears the list of actions and updates the UI
     */
    public void clearActions() {
        mActions.clear();
        updateActionUI();
    }

    /**
     * Updates or creates the action UI if the action container is available, otherwise marks the
     * update as pending.
     */
    private void updateActionUI() {
        // Without a container the update is deferred. The pending flag makes the constructor run
        // it once the container is found.
        if (mActionContainer == null || getContext() == null) {
            mPendingUpdateActions = true;
            return;
        }

        // Rebuilds from scratch, so repeated calls never duplicate buttons.
        mActionContainer.removeAllViews();
        if (mActions == null || mActions.isEmpty()) {
            mActionContainer.setVisibility(GONE);
        } else {
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(getContext());
            }
            mActionContainer.setVisibility(VISIBLE);
            for (Action action : mActions) {
                mActionContainer.addView(createActionUI(action));
            }
        }
        mPendingUpdateActions = false;
    }

    /**
     * Creates the corresponding UI for the given {@link Action}
     *
     * @param action The action to create UI for
     * @return The UI View to add to the card
     */
    private View createActionUI(Action action) {
        View actionView = mLayoutInflater.inflate(R.layout.card_action, mActionContainer, false);
        TextView actionInfo = actionView.findViewById(R.id.cardActionInfo);
        Button actionBtn = actionView.findViewById(R.id.cardActionBtn);

        // A positive string resource id takes precedence over the plain name.
        if (action.getNameResId() > 0) {
            actionBtn.setText(action.getNameResId());
        } else {
            actionBtn.setText(action.getName());
        }

        String info = action.getInfo();
        // Each action view is freshly inflated. Empty info leaves the info view at its layout
        // default.
        if (!TextUtils.isEmpty(info)) {
            actionInfo.setVisibility(VISIBLE);
            actionInfo.setText(info);
        }
        actionBtn.setOnClickListener(action.getClickAction());

        return actionView;
    }
}
