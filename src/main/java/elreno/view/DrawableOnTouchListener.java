/*
 * Detects a finger lifted over one compound drawable of a TextView and passes that event to the
 * subclass's onDrawableTouch. The hit test checks only the axis facing that side: the touch must
 * fall within the padding plus the drawable's size, measured from that edge.
 */
package elreno.view;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Touch listener for a text view's compound drawable on one side: a touch that ends (ACTION_UP)
 * on that drawable goes to onDrawableTouch; other touches go on to the view.
 */
public abstract class DrawableOnTouchListener implements View.OnTouchListener {

    public enum Direction {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private final TextView mView;
    private final Direction mDirection;

    public DrawableOnTouchListener(TextView view, Direction direction) {
        mView = view;
        mDirection = direction;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getCompoundDrawables returns left, top, right and bottom in the same order as Direction,
        // so the ordinal picks the matching side.
        final Drawable drawable = mView.getCompoundDrawables()[mDirection.ordinal()];
        if (event.getAction() == MotionEvent.ACTION_UP && drawable != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final int width = drawable.getBounds().width();
            final int height = drawable.getBounds().height();
            final boolean onDrawable;
            switch (mDirection) {
                case LEFT:
                    onDrawable = x <= mView.getPaddingLeft() + width;
                    break;
                case TOP:
                    onDrawable = y <= mView.getPaddingTop() + height;
                    break;
                case RIGHT:
                    // For example, in a view 300 wide with right padding 20 and a drawable 40
                    // wide, a touch counts when x is 240 or more.
                    onDrawable = x >= mView.getWidth() - mView.getPaddingRight() - width;
                    break;
                default:
                    onDrawable = y >= mView.getHeight() - mView.getPaddingBottom() - height;
                    break;
            }
            if (onDrawable) {
                return onDrawableTouch(event);
            }
        }
        // Returning false lets the view handle the touch itself, including the down and move
        // events before an up.
        return false;
    }

    public abstract boolean onDrawableTouch(MotionEvent event);
}
