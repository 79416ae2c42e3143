/*
 * Draws one tappable title per page of a ViewPager in a horizontally scrolling row and underlines
 * the selected one. setViewPager must come first. It registers a page listener that keeps the
 * selection in step with the pager and forwards each event to the listener from
 * setOnPageChangeListener, then builds the titles. notifyDataSetChanged rebuilds the titles from
 * the pager's adapter, select marks and centers one, and onDraw paints the indicator under the tab
 * at mSelected.
 */
package elreno.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tab titles for a ViewPager, one per page, with an indicator line under the
 * selected one. Tapping a title selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegatePageListener;
    /**
     * Index of the selected tab, read by onDraw; when no tab exists at that index, no indicator is
     * drawn.
     */
    private int mSelected;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fill viewport stretches the tab row to the strip's width when the titles are narrower;
        // setWillNotDraw(false) lets onDraw run so the indicator gets painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // 3 dp in pixels; on a screen of density 2 that is 6 pixels.
        mIndicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
        mIndicatorPaint.setColor(0xFF000000);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        // The pager must be non-null, since it is used here without a check.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                select(position);
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mDelegatePageListener != null) {
                    mDelegatePageListener.onPageScrollStateChanged(state);
                }
            }
        });
        // Built here so that an adapter the pager already has shows at once.
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegatePageListener = listener;
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    /**
     * Rebuilds the titles from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        // Without a pager or an adapter, the strip is left empty.
        final PagerAdapter adapter = mPager == null ? null : mPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // 16 dp of horizontal padding, and half that vertically.
        final int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            // position is a final copy of i, so each listener keeps its own page index.
            tab.setOnClickListener(v -> mPager.setCurrentItem(position));
            // A weight of 1 shares any spare width equally among the tabs when they all fit in the
            // strip.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        select(mPager.getCurrentItem());
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            // Only the tab at the given position is marked selected; all others are cleared.
            mTabsContainer.getChildAt(i).setSelected(i == position);
        }
        // The selected tab is scrolled to the middle of the strip, so that its neighbours show.
        final View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Posted so the scroll uses sizes from after layout; for example, a strip 400 wide
            // with a tab at left 500 and width 100 scrolls to 350, which puts the tab in the
            // middle.
            post(() -> smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final View tab = mTabsContainer.getChildAt(mSelected);
        if (tab != null) {
            // The indicator spans the selected tab's width along the bottom edge of the strip.
            canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
        }
    }
}
