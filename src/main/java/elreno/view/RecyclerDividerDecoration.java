/*
 * Reserves a strip mHeight px tall below each row and fills it with a rectangle in the paint's
 * colour, skipping the adapter's last item. getItemOffsets makes the room and onDraw paints into
 * it, so both read the same height.
 */
package elreno.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of the given colour and height (px) under every row but the last.
 */
public class RecyclerDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;

    public RecyclerDividerDecoration(int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row gets the bottom offset, the last one included; only the drawing skips the last
        // row, so a blank gap stays under it.
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == state.getItemCount() - 1) {
                continue;
            }
            // The rectangle spans the parent's width inside its horizontal padding and runs from
            // the child's bottom down mHeight px; for example, a bottom of 200 with a height of 2
            // fills y 200 to 202.
            c.drawRect(parent.getPaddingLeft(), child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mHeight, mPaint);
        }
    }
}
