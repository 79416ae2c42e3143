// Stand-in for MeetMe's MultiStateView (com.meetme.android.multistateview), which no registry serves.
package com.meetme.android.multistateview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows its own children in state 0 (content), or one view for any other state: the view of the
 * provider registered for it, else a spinner for state 1 (loading) and a tap-to-retry text for the
 * error states.
 */
public class MultiStateView extends FrameLayout {
    public static final int CONTENT = 0;
    public static final int LOADING = 1;

    public interface StateViewProvider<T extends View> {
        T onCreateStateView(Context context, ViewGroup parent, int state);

        void onBeforeViewShown(int state, T view);
    }

    private final SparseArray<StateViewProvider> providers = new SparseArray<>();
    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnClickListener tapToRetryListener;
    private int contentState = CONTENT;

    public MultiStateView(Context context) {
        super(context);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerStateViewProvider(int state, StateViewProvider provider) {
        providers.put(state, provider);
    }

    public void setOnTapToRetryClickListener(OnClickListener listener) {
        tapToRetryListener = listener;
    }

    public int getContentState() {
        return contentState;
    }

    @SuppressWarnings("unchecked")
    public void setContentState(int state) {
        contentState = state;
        View shown = state == CONTENT ? null : stateView(state);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = stateViews.indexOfValue(child) >= 0;
            child.setVisibility((isStateView ? child == shown : state == CONTENT) ? VISIBLE : GONE);
        }
        StateViewProvider provider = providers.get(state);
        if (shown != null && provider != null) {
            provider.onBeforeViewShown(state, shown);
        }
    }

    private View stateView(int state) {
        View view = stateViews.get(state);
        if (view == null) {
            StateViewProvider provider = providers.get(state);
            if (provider != null) {
                view = provider.onCreateStateView(getContext(), this, state);
            } else if (state == LOADING) {
                view = new ProgressBar(getContext());
            } else {
                TextView retry = new TextView(getContext());
                retry.setText("Tap to retry");
                retry.setOnClickListener(v -> {
                    if (tapToRetryListener != null) {
                        tapToRetryListener.onClick(v);
                    }
                });
                view = retry;
            }
            stateViews.put(state, view);
            if (view.getLayoutParams() != null) {
                addView(view);
            } else {
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
        }
        return view;
    }
}
