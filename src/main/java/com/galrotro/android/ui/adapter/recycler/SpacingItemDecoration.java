/*
 * Sets item offsets that space RecyclerView children evenly for StaggeredGridLayoutManager,
 * GridLayoutManager and LinearLayoutManager. The checks run in that order because
 * GridLayoutManager extends LinearLayoutManager. Each branch picks two divisors from the
 * orientation: a side divided by 1 gets the full spacing and a side divided by 2 gets half, so an
 * inner gap built from two neighbouring halves matches the full value. Gone views and excluded
 * view types get no offsets.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple item decorator used to add spacings between items.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacingHorizontal;
    private int spacingVertical;

    /**
     * View types matched against each child's holder; matching items return before any offset is
     * set.
     */
    private List<Integer> excludedViewTypes = new ArrayList<>();

    /**
     * Creates a simple decorator with the provided spacings
     *
     * @param spacingHorizontal Horizontal spacing, in pixels
     * @param spacingVertical   Vertical spacing, in pixels
     */
    public SpacingItemDecoration(int spacingHorizontal, int spacingVertical) {
        this.spacingHorizontal = spacingHorizontal;
        this.spacingVertical = spacingVertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (view.getVisibility() == View.GONE)
            return;

        final RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (!excludedViewTypes.isEmpty()) {
            RecyclerView.ViewHolder vh = parent.getChildViewHolder(view);
            if (vh != null) {
                if (excludedViewTypes.contains(vh.getItemViewType()))
                    return;
            }
        }

        if (layoutManager instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager grid = (StaggeredGridLayoutManager) layoutManager;
            final int spanCount = grid.getSpanCount();

            if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
                final int spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

                boolean isHorizontal = grid.getOrientation() == StaggeredGridLayoutManager.HORIZONTAL;

                // Vertical grids give the outer sides full spacing and the inner sides half, and
                // horizontal grids swap this. With spacing 16, a vertical grid and 3 spans, span 0
                // gets left 16 and right 8, the middle span gets 8 and 8, and the last span gets 8
                // and 16.
                final int left = isHorizontal ? 2 : 1;
                final int right = isHorizontal ? 1 : 2;

                // A single span is both first and last, so both sides take the edge divisor.
                if (spanCount == 1) {
                    outRect.left = spacingHorizontal / left;
                    outRect.right = spacingHorizontal / left;
                } else if (spanIndex == 0) {
                    outRect.left = spacingHorizontal / left;
                    outRect.right = spacingHorizontal / right;
                } else if (spanIndex == spanCount - 1) {
                    outRect.left = spacingHorizontal / right;
                    outRect.right = spacingHorizontal / left;
                } else {
                    outRect.left = spacingHorizontal / right;
                    outRect.right = spacingHorizontal / right;
                }

                int position = parent.getChildAdapterPosition(view);
                // The first spanCount adapter positions are treated as the top row.
                if (position < spanCount) {
                    // Top edge
                    outRect.top = spacingVertical / left;
                    outRect.bottom = spacingVertical / right;
                } else {
                    int lastItemOffset;
                    // Start of the last row by position: 9 items in 3 spans give 9 - 3 = 6, while
                    // 10 items give (10 / 3) * 3 = 9, so only position 9 counts as the bottom
                    // edge.
                    if ((layoutManager.getItemCount() % spanCount) == 0) {
                        lastItemOffset = layoutManager.getItemCount() - spanCount;
                    } else {
                        lastItemOffset = (layoutManager.getItemCount() / spanCount) * spanCount;
                    }
                    if (position >= lastItemOffset) {
                        // Bottom edge
                        outRect.top = spacingVertical / right;
                        outRect.bottom = spacingVertical / left;
                    } else {
                        // Middle
                        outRect.top = spacingVertical / right;
                        outRect.bottom = spacingVertical / right;
                    }
                }
            }
        } else if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final int spanCount = grid.getSpanCount();
            final GridLayoutManager.SpanSizeLookup spanLookup = grid.getSpanSizeLookup();
            // getChildAdapterPosition returns -1 for a view that no longer has an adapter
            // position, and the check below skips such views.
            final int position = parent.getChildAdapterPosition(view);

            if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams && position >= 0) {

                boolean isHorizontal = grid.getOrientation() == GridLayoutManager.HORIZONTAL;
                final int left = isHorizontal ? 2 : 1;
                final int right = isHorizontal ? 1 : 2;

                if (spanCount == 1) {
                    outRect.left = spacingHorizontal / left;
                    outRect.right = spacingHorizontal / left;
                } else if (spanLookup.getSpanIndex(position, spanCount) == 0) {
                    outRect.left = spacingHorizontal / left;
                    outRect.right = spacingHorizontal / right;
                } else if (spanLookup.getSpanIndex(position, spanCount) == spanCount - 1) {
                    outRect.left = spacingHorizontal / right;
                    outRect.right = spacingHorizontal / left;
                } else {
                    outRect.left = spacingHorizontal / right;
                    outRect.right = spacingHorizontal / right;
                }

                // The row is the span group index, so items wider than one span are counted
                // correctly; with spanCount 2 and every item of size 1, position 5 is row 2.
                final int row = spanLookup.getSpanGroupIndex(position, spanCount);

                if (row == 0) {
                    outRect.top = spacingVertical / left;
                    outRect.bottom = spacingVertical / right;
                } else if (row == spanLookup.getSpanGroupIndex(parent.getAdapter().getItemCount() - 1, spanCount)) {
                    outRect.top = spacingVertical / right;
                    outRect.bottom = spacingVertical / left;
                } else {
                    outRect.top = spacingVertical / right;
                    outRect.bottom = spacingVertical / right;
                }
            }
        } else if (layoutManager instanceof LinearLayoutManager) {
            final int left;
            final int right;

            // Lists use swapped divisors compared with the grids. A vertical list gives each item
            // half the vertical spacing on top and bottom and the full horizontal spacing on both
            // sides, so spacing 16 leaves 8 + 8 = 16 between rows. A horizontal list does the
            // reverse.
            boolean isHorizontal = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
            left = isHorizontal ? 1 : 2;
            right = isHorizontal ? 2 : 1;

            outRect.top = spacingVertical / left;
            outRect.bottom = spacingVertical / left;
            outRect.right = spacingHorizontal / right;
            outRect.left = spacingHorizontal / right;
        }
    }
}
