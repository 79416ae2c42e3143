/*
 * Computes per-item offsets for a RecyclerView laid out by GridLayoutManager. Each item gets half
 * the configured spacing on every side, so two neighbours add up to the full gap, while items that
 * touch the grid's outer edges get the configured margins on those sides instead. The Builder
 * fills in a single decoration instance, which build() returns. getItemOffsets first skips hidden
 * and excluded items, then calls doVertical or doHorizontal depending on orientation, and finally
 * lets an optional ExclusionChecker zero any sides it chooses through a shared ExclusionData
 * object.
 */
package com.galrotro.android.ui.adapter.recycler;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.widget.ViewUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Outer margins, used instead of half spacing on any side of an item that faces the grid's
     * boundary.
     */
    private int marginTop;
    private int marginBottom;
    private int marginLeft;
    private int marginRight;

    /**
     * Gap between adjacent items, halved per side with integer division: 16 gives 8 + 8, but 15
     * gives 7 + 7 = 14.
     */
    private int spacingVertical;
    private int spacingHorizontal;

    /**
     * View types whose items return before any offset is set, matched by the child holder's
     * getItemViewType.
     */
    private List<Integer> excludedViewTypes = new ArrayList<>();

    private ExclusionChecker exclusionChecker;

    /**
     * One instance is reused for every item, so setAll(false) runs before each checker call to
     * keep flags from a previous item from carrying over.
     */
    private ExclusionData exclusionData = new ExclusionData();

    /**
     * Instances are created only through Builder.
     */
    private GridSpacingItemDecoration() {
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Gone views take no space, so they receive no offsets.
        if (view.getVisibility() == View.GONE)
            return;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        final RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
        if (!excludedViewTypes.isEmpty() && viewHolder != null) {
            // Excluded types return here, so the exclusion checker below is never consulted for
            // them.
            if (excludedViewTypes.contains(viewHolder.getItemViewType())) {
                return;
            }
        }

        // Grid offsets are set only for GridLayoutManager children; otherwise the rect is left as
        // received, though the checker below still runs.
        if (layoutManager instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;

            if (grid.getOrientation() == GridLayoutManager.VERTICAL)
                doVertical(rect, recyclerView, view, grid, (GridLayoutManager.LayoutParams) view.getLayoutParams());
            else
                doHorizontal(rect, recyclerView, view, grid, (GridLayoutManager.LayoutParams) view.getLayoutParams());
        }

        if (exclusionChecker != null) {
            exclusionData.setAll(false);

            exclusionChecker.shouldApplyOffsets(exclusionData, viewHolder);

            // Each flag the checker set to true zeroes that side, and the other sides keep the
            // grid offsets.
            rect.top = exclusionData.excludeTop ? 0 : rect.top;
            rect.left = exclusionData.excludeLeft ? 0 : rect.left;
            rect.right = exclusionData.excludeRight ? 0 : rect.right;
            rect.bottom = exclusionData.excludeBottom ? 0 : rect.bottom;
        }
    }

    /**
     * Vertical grid: spans are columns and span groups are rows. The suppression is for
     * ViewUtils.isLayoutRtl, which is a restricted AppCompat API.
     */
    @SuppressLint({"RestrictedApi", "RestrictTo"})
    private void doVertical(Rect rect, RecyclerView parent, View view, GridLayoutManager grid, GridLayoutManager.LayoutParams params) {
        final GridLayoutManager.SpanSizeLookup spanLookup = grid.getSpanSizeLookup();
        final int position = parent.getChildAdapterPosition(view);
        final int columns = grid.getSpanCount();
        final int row = spanLookup.getSpanGroupIndex(position, columns);

        // Start with half spacing on all sides; the edge checks below overwrite only the sides
        // that face the grid's boundary.
        rect.left = spacingHorizontal / 2;
        rect.right = spacingHorizontal / 2;
        rect.top = spacingVertical / 2;
        rect.bottom = spacingVertical / 2;

        if (params.getSpanIndex() == 0) {
            // RTL and reverse layout each mirror the columns, and with XOR both together cancel
            // out, so the first column sits on the right only when exactly one of them holds.
            if (ViewUtils.isLayoutRtl(parent) ^ grid.getReverseLayout())
                rect.right = marginRight;
            else
                rect.left = marginLeft;
        }

        // True when the item's last covered span is the final column: with 3 columns, spanIndex 1
        // and spanSize 2 give 1 + 2 - 1 = 2, which matches.
        if (params.getSpanIndex() + params.getSpanSize() - 1 == columns - 1) {
            if (ViewUtils.isLayoutRtl(parent) ^ grid.getReverseLayout())
                rect.left = marginLeft;
            else
                rect.right = marginRight;
        }

        // Reverse layout puts the first row at the bottom, so that row's outer margin is the
        // bottom one.
        if (row == 0) {
            if (grid.getReverseLayout())
                rect.bottom = marginBottom;
            else
                rect.top = marginTop;
        }

        // The last row is the span group of the adapter's final item, so every item in that row
        // gets the end margin, not only the last item.
        final int lastItemPosition = parent.getAdapter().getItemCount() - 1;
        final int lastItemRow = spanLookup.getSpanGroupIndex(lastItemPosition, columns);

        if (row == lastItemRow) {
            if (grid.getReverseLayout())
                rect.top = marginTop;
            else
                rect.bottom = marginBottom;
        }
    }

    /**
     * Horizontal grid: spans are rows and span groups are columns, so span checks set top and
     * bottom and group checks set left and right.
     */
    @SuppressLint({"RestrictedApi", "RestrictTo"})
    private void doHorizontal(Rect rect, RecyclerView parent, View view, GridLayoutManager grid, GridLayoutManager.LayoutParams params) {
        final GridLayoutManager.SpanSizeLookup spanLookup = grid.getSpanSizeLookup();
        final int position = parent.getChildAdapterPosition(view);
        final int rows = grid.getSpanCount();
        final int column = spanLookup.getSpanGroupIndex(position, rows);

        rect.left = spacingHorizontal / 2;
        rect.right = spacingHorizontal / 2;
        rect.top = spacingVertical / 2;
        rect.bottom = spacingVertical / 2;

        // Only reverse layout moves the first row to the bottom; RTL does not change the vertical
        // order.
        if (params.getSpanIndex() == 0) {
            if (grid.getReverseLayout())
                rect.bottom = marginBottom;
            else
                rect.top = marginTop;
        }

        if (params.getSpanIndex() + params.getSpanSize() - 1 == rows - 1) {
            if (grid.getReverseLayout())
                rect.top = marginTop;
            else
                rect.bottom = marginBottom;
        }

        // The first column group sits on the right when exactly one of RTL and reverse layout
        // holds.
        if (column == 0) {
            if (ViewUtils.isLayoutRtl(parent) ^ grid.getReverseLayout())
                rect.right = marginRight;
            else
                rect.left = marginLeft;
        }

        final int lastItemPosition = parent.getAdapter().getItemCount() - 1;
        final int lastItemRow = spanLookup.getSpanGroupIndex(lastItemPosition, rows);

        // Items in the same span group as the adapter's last item get the trailing horizontal
        // margin.
        if (column == lastItemRow) {
            if (ViewUtils.isLayoutRtl(parent) ^ grid.getReverseLayout())
                rect.left = marginLeft;
            else
                rect.right = marginRight;
        }
    }

    public interface ExclusionChecker {
        /**
         * Implementations set to true the ExclusionData flags for the sides whose offsets should
         * be zeroed.
         */
        void shouldApplyOffsets(ExclusionData data, RecyclerView.ViewHolder view);
    }

    public static class ExclusionData {
        public boolean excludeTop;
        public boolean excludeLeft;
        public boolean excludeBottom;
        public boolean excludeRight;

        /**
         * getItemOffsets calls this with false to clear the shared instance before each check.
         */
        public void setAll(boolean exclude) {
            excludeTop = exclude;
            excludeLeft = exclude;
            excludeRight = exclude;
            excludeBottom = exclude;
        }
    }

    public static class Builder {
        /**
         * Each setter writes straight into this one instance, and build() returns it, so repeated
         * build() calls return the same object.
         */
        private GridSpacingItemDecoration decoration = new GridSpacingItemDecoration();

        public Builder setSpacingVertical(int spacingVertical) {
            decoration.spacingVertical = spacingVertical;

            return this;
        }

        public Builder setExclusionChecker(ExclusionChecker exclusionChecker) {
            decoration.exclusionChecker = exclusionChecker;

            return this;
        }

        public GridSpacingItemDecoration build() {
            return decoration;
        }
    }
}
