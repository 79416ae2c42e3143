/*
 * Shows a paged image banner built from an ImageListDescriptor, with page-indicator dots, timed
 * auto-advance and analytics events. init builds a BannerCardImagesAdapter over the descriptor's
 * images, installs it on the pager and attaches one page-change listener that moves the dots and
 * reports the first swipe and the first arrival at the last page. Auto-advance is a self-reposting
 * runnable posted on this view; touch interception pauses it on press, pushes it back while
 * dragging and restarts it on release. Each page is an image that, when it has a valid link, runs
 * that navigation on tap and then sends tap and optional sponsor analytics.
 */
package elreno.view.described;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.common.Asset;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ClickableImageDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ImageListDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import elreno.domain.ElrenoGACategory;
import elreno.java8.ElrenoCollectors;
import elreno.java8.ElrenoStream;
import elreno.manager.FirebaseAnalyticsManager;
import elreno.util.ViewDescriptorUtils;
import elreno.view.AspectRatioViewPager;
import elreno.view.SimpleAssetImageView;
import elreno.view.ViewPagerDots;
import elreno.view.aspectRatio.AspectRatioImageView;

@SuppressWarnings("deprecation")
public class AdvertisementView extends DescribedView<ImageListDescriptor> {

    /**
     * Milliseconds between automatic page advances; also the wait before the first advance after
     * init or after a finger lift without a drag.
     */
    private static final int AUTO_SCROLL_DELAY = 5000;
    /**
     * Longer wait used while the user drags, so auto-advance resumes 7 seconds after the last move
     * event rather than 5.
     */
    private static final int AUTO_SCROLL_TOUCH_WAIT_DELAY = 7000;

    private AspectRatioViewPager mImagePager;
    private ViewPagerDots mDots;
    private BannerCardImagesAdapter mAdapter;
    private ImageListDescriptor mDescriptor;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Set the first time the last page scrolls and never cleared in the shown code, so the
     * swipe-end event goes out at most once per view instance.
     */
    private boolean mHasScrolledToEnd;
    /**
     * Set on the first scroll state change and never cleared here, so the swipe event is sent at
     * most once per view instance.
     */
    private boolean mHasScrolled;

    /**
     * True for 250 ms after each automatic advance; while set, onInterceptTouchEvent skips its
     * timer logic so the programmatic scroll does not reset the schedule.
     */
    private boolean mIsAnimating = false;
    /**
     * Guards startAutoScroll so it posts at most one autoScrollRunnable; only stopAutoScroll
     * clears it, and it stays true while the runnable keeps reposting itself.
     */
    private boolean mIsAutoScrollActive = false;

    public AdvertisementView(Context context) {
        this(context, null);
    }

    public AdvertisementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdvertisementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.advertisement_view, this);
        mImagePager = findViewById(R.id.imageViewPager);
        mDots = findViewById(R.id.imageViewPagerDots);
    }

    @Override
    public void init(ImageListDescriptor imageDescriptor) {
        // An equal descriptor leaves the current adapter, listener and timer untouched, so binding
        // the same data again does not restart paging.
        if (mDescriptor != null && mDescriptor.equals(imageDescriptor)) {
            return;
        }

        mDescriptor = imageDescriptor;

        if (mDescriptor.hasValidData()) {
            showDescribedView();
            // A fresh adapter is made for each distinct descriptor, and the dots are sized to its
            // page count.
            mAdapter = new BannerCardImagesAdapter(getContext(), mDescriptor.images);
            mImagePager.setAdapter(mAdapter);
            mDots.init(mAdapter.getCount());

            // Removing the old listener before creating a new one keeps a re-init from stacking
            // listeners that would each move the dots and send analytics.
            if (mPageChangeListener != null) {
                mImagePager.removeOnPageChangeListener(mPageChangeListener);
            }
            mPageChangeListener = new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // ViewPager reports the page at the left edge as position, so this fires once
                    // the final page is reached, for example position 2 with 3 images; an
                    // automatic advance onto that page also triggers it.
                    if (position == mAdapter.getCount() - 1 && !mHasScrolledToEnd) {
                        mHasScrolledToEnd = true;
                        FirebaseAnalyticsManager
                                .getInstance(getContext())
                                .sendGAEvent(getContext(), R.string.ga_image_widget_swipe_end, ElrenoGACategory.EVENT, null);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the dot indicator in step with the selected page, whether it changed
                    // by swipe or by auto-advance.
                    mDots.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // Any scroll state change counts as the first swipe, including one that
                    // auto-advance causes.
                    if (!mHasScrolled) {
                        mHasScrolled = true;
                        FirebaseAnalyticsManager
                                .getInstance(getContext())
                                .sendGAEvent(getContext(), R.string.ga_image_widget_swipe, ElrenoGACategory.EVENT, null);
                    }
                }

            };
            mImagePager.addOnPageChangeListener(mPageChangeListener);

            // A single image gets no dots and no timer; the dots use INVISIBLE rather than GONE,
            // so they keep their space in the layout.
            if (mDescriptor.images.size() > 1) {
                mDots.setVisibility(View.VISIBLE);
                startAutoScroll();
            } else {
                mDots.setVisibility(View.INVISIBLE);
            }
        } else {
            hideDescribedView();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Touches only steer the timer and are never consumed, since returning false lets the
        // ViewPager still receive them. A press stops auto-advance, each move re-arms it at 7 s,
        // and a lift or cancel restarts it at 5 s; after a drag the lift does nothing because the
        // move already left the timer active.
        if (!mIsAnimating) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    resetAutoScroll(AUTO_SCROLL_TOUCH_WAIT_DELAY);
                    break;
                case MotionEvent.ACTION_DOWN:
                    stopAutoScroll();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    startAutoScroll();
                    break;
            }
        }
        return false;
    }

    /*
    * Auto scrolling logic
    * */
    private void resetAutoScroll(int delay) {
        // Stopping first clears the active flag; otherwise startAutoScroll would see the timer as
        // running and skip the new delay.
        stopAutoScroll();
        startAutoScroll(delay);
    }

    private void stopAutoScroll() {
        mIsAutoScrollActive = false;
        // removeCallbacks drops any pending advance; animatingRunnable is left to clear
        // mIsAnimating on its own.
        removeCallbacks(autoScrollRunnable);
    }

    private void startAutoScroll() {
        startAutoScroll(AUTO_SCROLL_DELAY);
    }

    private void startAutoScroll(int delay) {
        if (!mIsAutoScrollActive) {
            postDelayed(autoScrollRunnable, delay);
            mIsAutoScrollActive = true;
        }
    }

    /**
     * Advances one page and wraps from the last to the first, so with 4 pages item 3 becomes
     * (3+1)%4 = 0. It reposts itself, so the cycle continues until stopAutoScroll removes it.
     */
    private Runnable autoScrollRunnable = new Runnable() {

        @Override
        public void run() {
            mImagePager.setCurrentItem((mImagePager.getCurrentItem() + 1) % mAdapter.getCount());
            postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
            // Marks the next 250 ms as animation so touch interception leaves the timer alone
            // while the page settles.
            mIsAnimating = true;
            postDelayed(animatingRunnable, 250);
        }
    };


    /**
     * Ends the 250 ms animation window that autoScrollRunnable opens.
     */
    private Runnable animatingRunnable = () -> mIsAnimating = false;

    /**
     * Builds one full-size, center-cropped image page per ClickableImageDescriptor, reading pages
     * straight from the list it was given.
     */
    private static class BannerCardImagesAdapter extends PagerAdapter {

        private List<ClickableImageDescriptor> mImagesList = new ArrayList<>();
        private Context context;

        public BannerCardImagesAdapter(Context context, List<ClickableImageDescriptor> images) {
            this.context = context;
            mImagesList = images;
        }

        @Override
        public int getCount() {
            return mImagesList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ClickableImageDescriptor clickableImageDescriptor = mImagesList.get(position);
            SimpleAssetImageView imageView = new SimpleAssetImageView(this.context);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A non-empty imageUrl takes priority over the bundled Asset; when both are missing
            // the page shows no image.
            if (!TextUtils.isEmpty(clickableImageDescriptor.imageUrl)) {
                imageView.loadExternalAsset(clickableImageDescriptor.imageUrl);
            } else {
                Asset image = clickableImageDescriptor.image;
                if (image != null) {
                    imageView.loadAsset(image);
                }
            }
            imageView.setRetainImage(true);

            container.addView(imageView);

            // Only images with a valid link get a click listener; the others get null, so tapping
            // them does nothing.
            if (ViewDescriptorUtils.isValidNavigation(clickableImageDescriptor.link)) {
                View.OnClickListener navigation = ViewDescriptorUtils.generateNavigation(imageView.getContext(), clickableImageDescriptor.link);
                imageView.setOnClickListener(v -> clickWithAnalytics(clickableImageDescriptor, navigation, v));
            } else {
                imageView.setOnClickListener(null);
            }

            return imageView;
        }

        private void clickWithAnalytics(final ClickableImageDescriptor imageDescriptor,
                                        final View.OnClickListener navigation,
                                        final View view) {
            final Context context = view.getContext();
            // Navigation runs first; the tap event that follows records the link's
            // navigationValue.
            navigation.onClick(view);

            final FirebaseAnalyticsManager firebaseAnalyticsManager = FirebaseAnalyticsManager.getInstance(context);
            firebaseAnalyticsManager.sendGAEvent(context,
                    R.string.ga_image_widget_tap,
                    ElrenoGACategory.EVENT,
                    imageDescriptor.link.navigationValue);

            // Sponsor metadata, when present and non-empty, is copied entry by entry into a Bundle
            // and sent as a separate sponsor-click event.
            if (imageDescriptor.sponsorAssetMetadata != null && !imageDescriptor.sponsorAssetMetadata.isEmpty()) {
                final Bundle analyticsBundle = ElrenoStream.of(
                        imageDescriptor.sponsorAssetMetadata.entrySet())
                        .collect(ElrenoCollectors.ofBundle(Map.Entry::getKey, Map.Entry::getValue));

                firebaseAnalyticsManager.sendDescriptorFirebaseEvent(
                        context.getString(R.string.firebase_click_sponsor_asset),
                        ViewType.IMAGE_WIDGET,
                        analyticsBundle);
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only AspectRatioImageView instances are removed from the container; any other object
            // is left in place.
            if (object instanceof AspectRatioImageView) {
                container.removeView((AspectRatioImageView) object);
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough to match them.
            return view == object;
        }

    }

}
