/*
 * Shows a horizontal row of indicator dots that mirrors a ViewPager's page count and current page,
 * tinting one dot with the focused colour filter and the rest with the normal one.
 * attachToViewPager hooks both the adapter's data-change observer and the pager's page-change
 * listener, then syncs once right away. The dot count comes from the adapter unless a
 * MetadataCallback supplies it. Dots removed when the count shrinks are kept in a pool and reused
 * when it grows. Touches and drags along the row are turned into a page index and passed to
 * OnPageSelectedListener, while the retint waits for the pager's own onPageSelected.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galrotro.android.ui.R;

import java.util.Stack;

public class PagerIndicator extends LinearLayout {
    /**
     * Pool of dots taken out when the count shrinks; generateIndicatorView pops from it before
     * inflating, so shrinking then growing reuses the same views.
     */
    private Stack<View> views = new Stack<>();

    /**
     * No-op default, so the touch handler can call it without a null check until
     * setOnPageSelectedListener replaces it.
     */
    private OnPageSelectedListener onPageSelectedListener = position -> {
    };
    private ColorFilter colorFilterNormal;
    private ColorFilter colorFilterFocused;
    private MetadataCallback metadataCallback;
    /**
     * Last synced position, kept so setColors can retint without a pager callback.
     */
    private int currentSelection;

    public PagerIndicator(Context context) {
        super(context);
        initialize();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    @TargetApi(21)
    public PagerIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        // SRC_IN keeps each dot's shape (its alpha) and replaces its colour with the filter
        // colour.
        this.colorFilterNormal = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.sg_medium_gray_two), PorterDuff.Mode.SRC_IN);
        this.colorFilterFocused = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.sg_dark_gray_two), PorterDuff.Mode.SRC_IN);
        this.setOrientation(HORIZONTAL);
        this.setClickable(true);
        // Both MOVE and UP report a page, so dragging across the row fires onPageSelected once per
        // move event.
        this.setOnTouchListener((v, event) -> {
            int item;
            switch (MotionEventCompat.getActionMasked(event)) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    float positionX = event.getX();

                    // With no children the touch is still consumed (true is returned) but nothing
                    // is reported.
                    if (getChildCount() > 0) {
                        // These are the left edges of the first and last dots, so a touch on the
                        // right part of the last dot falls past endX and is clamped to the last
                        // index.
                        float startX = getChildAt(0).getX();
                        float endX = getChildAt(getChildCount() - 1).getX();

                        if (positionX < startX) {
                            item = 0;
                        } else if (positionX > endX) {
                            item = getChildCount() - 1;
                        } else {
                            // Spacing is truncated to a whole pixel. For example, startX 0, endX
                            // 90 and 4 children give 30, so a touch at x = 50 selects page 1.
                            float distancePerChild = (int) ((endX - startX) / (getChildCount() - 1));
                            item = (int) ((positionX - startX) / distancePerChild);
                        }

                        onPageSelectedListener.onPageSelected(item);
                    }
                    return true;
            }

            // Returning false lets the clickable layout's own onTouchEvent take ACTION_DOWN, which
            // keeps the later MOVE and UP events coming here.
            return false;
        });
    }

    public void attachToViewPager(final ViewPager viewPager, final PagerAdapter adapter) {
        // Reruns the full sync on every adapter notification, so a change in page count adds or
        // removes dots.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                syncSelection(viewPager, adapter);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only retints here; the child count is reconciled only through the adapter
                // observer.
                currentSelection = position;
                syncSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        syncSelection(viewPager, adapter);
    }

    /**
     * Fewer than two adapter pages hides the whole row, so a single dot is never shown; this check
     * uses the adapter count even when a MetadataCallback is set.
     */
    private void syncSelection(ViewPager viewPager, PagerAdapter adapter) {
        if (adapter.getCount() > 1) {
            syncSelection(viewPager.getCurrentItem(), adapter.getCount());
        } else {
            this.setVisibility(GONE);
        }
    }

    private void syncSelection(int position) {
        // Undoes the GONE set by a one-page sync.
        setVisibility(VISIBLE);

        // At most one dot gets the focused filter, and none does if position is out of range;
        // every child must be an ImageView for the casts.
        for (int i = 0; i < getChildCount(); i++) {
            if (position == i) {
                ((ImageView) getChildAt(i)).setColorFilter(this.colorFilterFocused);
            } else {
                ((ImageView) getChildAt(i)).setColorFilter(this.colorFilterNormal);
            }
        }
    }

    private void syncSelection(int currentPosition, long count) {
        currentSelection = currentPosition;

        // The callback's total overrides the adapter's, e.g. adapter 5 and callback 3 gives 3
        // dots.
        if (this.metadataCallback != null) {
            count = metadataCallback.getTotal();
        }

        // One view is added or removed per pass until the count matches; removal always takes
        // child 0, e.g. 5 children and count 3 push the first two onto the pool.
        while (getChildCount() != count) {
            if (getChildCount() > count) {
                views.push(this.getChildAt(0));
                removeView(views.peek());
            } else if (getChildCount() < count) {
                addView(generateIndicatorView());
            }
        }

        syncSelection(currentPosition);
    }

    private View generateIndicatorView() {
        View view;

        if (views.isEmpty()) {
            // attachToRoot is false because addView in syncSelection does the attaching.
            view = LayoutInflater.from(getContext()).inflate(R.layout.sg_view_indicator, this, false);
        } else {
            view = views.pop();
        }

        return view;
    }

    /**
     * Takes colour ints, not resource ids.
     */
    public void setColors(int normal, int selected) {
        this.colorFilterNormal = new PorterDuffColorFilter(normal, PorterDuff.Mode.SRC_IN);
        this.colorFilterFocused = new PorterDuffColorFilter(selected, PorterDuff.Mode.SRC_IN);
        // Reapplies the tints at once, using the last selected position.
        syncSelection(currentSelection);
    }

    public void setOnPageSelectedListener(OnPageSelectedListener onPageSelectedListener) {
        this.onPageSelectedListener = onPageSelectedListener;
    }

    /**
     * Read only during a sync, so the new total shows after the next attach or adapter change.
     */
    public void setMetadataCallback(MetadataCallback metadataCallback) {
        this.metadataCallback = metadataCallback;
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int page);
    }

    public interface MetadataCallback {
        long getTotal();
    }
}
