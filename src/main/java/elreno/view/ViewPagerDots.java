/*
 * Builds a centred horizontal row of plain child views, one per page, and paints them as oval
 * dots. init rebuilds the row and selects page 0. Call onPageSelected on each page change to
 * repaint the dots: the chosen one gets the selected colour and the selected state.
 */
package elreno.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.sportinginnovations.elreno.core.R;

/**
 * A row of dots, one per pager page; the dot of the selected page is filled dark, the others
 * light.
 */
public class ViewPagerDots extends LinearLayout {

    public ViewPagerDots(Context context) {
        this(context, null);
    }

    public ViewPagerDots(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPagerDots(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void init(int count) {
        removeAllViews();
        // The one size sets width, height and margins: at 8 px each dot is 8 by 8 with 4 px on
        // every side, so neighbouring dots sit 8 px apart.
        final int size = getResources().getDimensionPixelSize(R.dimen.view_pager_dot_size);
        for (int i = 0; i < count; i++) {
            final View dot = new View(getContext());
            final LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            dot.setLayoutParams(params);
            addView(dot);
        }
        // With a count of 0 no dots exist, and this call changes nothing.
        onPageSelected(0);
    }

    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets its own drawable instance, so the colour set on one dot does not
            // carry over to another.
            final GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(),
                    i == position ? R.color.view_pager_dot_selected : R.color.view_pager_dot));
            getChildAt(i).setBackground(dot);
            // A position outside 0 to count minus 1 leaves every dot light and unselected.
            getChildAt(i).setSelected(i == position);
        }
    }
}
