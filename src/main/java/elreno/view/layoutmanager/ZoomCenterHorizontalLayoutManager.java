/*
 * Lays items out in a horizontal row and rescales every attached child after each completed layout
 * and after each horizontal scroll, so item sizes follow the centre as the list moves.
 */
package elreno.view.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager that scales each item by its distance from the centre: the centred
 * item is shown at full size, items half the width away or further at 85%.
 */
public class ZoomCenterHorizontalLayoutManager extends LinearLayoutManager {

    private static final float MIN_SCALE = 0.85f;

    public ZoomCenterHorizontalLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        final int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        final float center = getWidth() / 2f;
        // The max with 1 keeps the division below from being by zero while the width is still 0,
        // before the view is measured.
        final float distanceLimit = Math.max(1f, center);
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            final float childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            final float distance = Math.min(distanceLimit, Math.abs(center - childCenter));
            // Scale falls off linearly with distance. For a width of 1000 the centre is 500: a
            // child centred at 750 is 250 away and gets 1 - 0.15 * 250 / 500 = 0.925, and one 500
            // or more away gets 0.85.
            final float scale = 1f - (1f - MIN_SCALE) * distance / distanceLimit;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
