/*
 * A vertical list row for one CCast publication: main thumbnail, title, time, an optional sponsor
 * strip and a four-column grid of video thumbnails. update binds the data, expands the row when it
 * is selected, and fills the grid, whose adapter is created once and refilled later. Sizes that
 * every row shares live in static fields filled on first use, including the height of one grid
 * row, measured by a global layout listener the first time a row expands. getExpectedHeight uses
 * that height, or a 16:9 estimate until it is known, and the height, width and scale accessors let
 * outside code animate the row.
 */
package elreno.module.ccast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.ccast.CCastAsset;
import com.sportinginnovations.elreno.fan360.ccast.CCastPublication;
import com.sportinginnovations.elreno.fan360.ccast.CCastSponsor;

import elreno.OS;
import elreno.view.SimpleAssetImageView;

/**
 * Each row shown in the ccast list view.
 * Contains the thumbNail, event name, event time, and the nested thumbnails
 */
@SuppressLint("ViewConstructor")
public class EvsListRow extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Grid column count; it also divides the screen width in the row height estimate.
     */
    private static final int NUM_IN_ROW = 4;
    /**
     * The static sizes are shared by every row; 0 means not yet read, and the constructor loads
     * each from dimens once.
     */
    private static int sMainThumbWidth = 0;
    private static int sInitialRowHeight = 0;
    private static int sSponsorRowHeight = 0; // do not include initial row height

    /** If we have it, the height of each row of child items */
    private static int sThumbRowHeight = 0;

    private CCastPublication mData;
    private final SimpleAssetImageView mEvsEventThumb;
    private final TextView mEvsEventName;
    private final TextView mEvsEventTime;
    private final RecyclerView mEvsThumbRecycler;
    private final View mThumbsContainer;
    private final View mSponsorRow;
    private final SimpleAssetImageView mSponsorLogo;
    private final TextView mSponsorMessage;
    private boolean mExpanded = false;
    private CCastAdapter.OnCCastPublicationSelectedListener mListener;

    /**
     * Estimated grid row height: screen width over four columns at 16:9, plus 32 px; a 1080 px
     * screen gives 270, then 151 after the 9/16 scale and truncation, then 183.
     */
    private int mRowHeight;
    /**
     * Grid rows, rounded up: 9 assets give 3.
     */
    private int mNumRows;

    public EvsListRow(Context context, CCastAdapter.OnCCastPublicationSelectedListener listener) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ccast_event_row, this);
        mEvsEventThumb = findViewById(R.id.evsEventThumb);
        mEvsEventThumb.setRetainImage(true);
        mEvsEventThumb.setBorderStyle(1);
        mEvsEventThumb.setBorderColorResource(R.color.ccast_thumbnail_border_color);
        mEvsEventThumb.setBorderWidth(context.getResources().getDimensionPixelSize(R.dimen.ccast_thumbnail_border));
        // Pivot at the left edge, so scaleX animations grow and shrink from the left.
        mEvsEventThumb.setPivotX(0);
        mEvsEventName = findViewById(R.id.evsEventName);
        mEvsEventTime = findViewById(R.id.evsEventTime);
        mThumbsContainer = findViewById(R.id.thumbsContainer);
        mSponsorRow = findViewById(R.id.sponsorRow);
        mSponsorLogo = findViewById(R.id.sponsorLogo);
        mSponsorLogo.setRetainImage(true);
        mSponsorMessage = findViewById(R.id.sponsorMessage);

        mEvsThumbRecycler = findViewById(R.id.evsThumbnailRecycler);
        mEvsThumbRecycler.setLayoutManager(new GridLayoutManager(getContext(), NUM_IN_ROW));

        mListener = listener;

        mRowHeight = (int)(getResources().getDisplayMetrics().widthPixels / NUM_IN_ROW / 16f * 9) + 32; // TODO: use dimens

        if (sMainThumbWidth == 0) {
            sMainThumbWidth = getResources().getDimensionPixelSize(R.dimen.ccast_thumbnail_width);
        }

        if (sInitialRowHeight == 0) {
            sInitialRowHeight = getResources().getDimensionPixelSize(R.dimen.ccast_base_row_height);
        }

        if (sSponsorRowHeight == 0) {
            sSponsorRowHeight = getResources().getDimensionPixelSize(R.dimen.ccast_sponsor_list_row_height);
        }
    }

    public void update(CCastPublication ccastPublication) {
        // do not reset this if it is the same data being dropped in
        if (mData != null && mData.equals(ccastPublication)) {
            return;
        }

        mData = ccastPublication;

        mEvsEventName.setText(mData.title);
        mEvsEventTime.setText(mData.time);
        CCastAsset thumbAsset = ccastPublication.thumbAsset;

        if (thumbAsset != null) {
            mEvsEventThumb.loadExternalAsset(thumbAsset.getAssetUri());
        }

        CCastSponsor sponsor = mData.sponsor;
        if (sponsor != null) {
            initSponsor(sponsor);
        }

        // mNumRows is set only after setExpanded, but onGlobalLayout, which reads it, runs on a
        // later layout pass.
        if (isSelected()) {
            loadThumbnails();
            setExpanded(true);
        } else {
            setExpanded(false);
        }

        mNumRows = (int)Math.ceil(mData.videoAssets.size() / (double)NUM_IN_ROW);
        loadThumbnails();
    }

    private void initSponsor(final CCastSponsor sponsor) {
        mSponsorRow.setVisibility(View.VISIBLE);

        // load the sponsor logo once the view has been laid out
        post(new Runnable() {
            @Override
            public void run() {
                mSponsorLogo.loadExternalAsset(sponsor.brandImage.getAssetUri());
            }
        });

        mSponsorMessage.setTextColor(sponsor.getSponsorTextColorInt());
        mSponsorMessage.setText(sponsor.message);

        // On older versions, mutate the background before recoloring it so the shared drawable isn't changed.
        if (!OS.hasJellyBeanMR1Level17()) {
            Drawable roundedRect = mThumbsContainer.getBackground();
            if (roundedRect instanceof ColorDrawable) {
                roundedRect  = roundedRect.mutate();
                mThumbsContainer.setBackground(roundedRect);
            }
        }

        // The sponsor's main color replaces the grid container background; clear restores the
        // default.
        mThumbsContainer.setBackgroundColor(sponsor.getSponsorMainColorInt());
    }

    /**
     * The first call builds the adapter from the publication; later calls replace its items with
     * the current videoAssets, as when a reused row gets a new publication.
     */
    public void loadThumbnails() {
        if (mEvsThumbRecycler.getAdapter() == null) {
            mEvsThumbRecycler.setAdapter(new CCastThumbnailAdapter(mData, mListener));
        } else {
            CCastThumbnailAdapter adapter = (CCastThumbnailAdapter)mEvsThumbRecycler.getAdapter();
            adapter.clear();
            adapter.addAll(mData.videoAssets);
            adapter.notifyDataSetChanged();
        }
    }

    public void clear() {
        // Null data makes the next update rebind even if given the same publication.
        mData = null;
        mEvsEventThumb.clearImageDrawable();
        mEvsEventThumb.setVisibility(View.VISIBLE);
        mEvsEventName.setText(null);
        mEvsEventTime.setText(null);
        mSponsorMessage.setText(null);
        mSponsorMessage.setTextColor(getResources().getColor(R.color.default_text_color));
        mSponsorRow.setVisibility(View.GONE);
        mThumbsContainer.setBackgroundColor(getResources().getColor(R.color.default_ccast_row_background));
    }

    /**
     * Expanding wraps content and zeroes the thumbnail width and scale as an animation start;
     * collapsing restores the base height and full thumbnail. The layout listener is added only
     * while the grid row height is unknown.
     */
    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        if (expanded) {
            setHeight(LayoutParams.WRAP_CONTENT);

            if (sThumbRowHeight == 0) {
                mEvsThumbRecycler.getViewTreeObserver().addOnGlobalLayoutListener(this);
            }

            // Clear things for the animation
            setThumbnailViewWidth(0);
            setThumbnailViewScaleX(0f);
        } else {
            setHeight(sInitialRowHeight);
            setThumbnailViewWidth(sMainThumbWidth);
            setThumbnailViewScaleX(1f);
        }
    }

    /* Used to calculate the child row height */
    @Override
    public void onGlobalLayout() {
        // Waits for a pass where the grid has width, then divides its height by the row count,
        // e.g. 366 px over 2 rows gives 183; the mNumRows check avoids division by zero.
        if (mEvsThumbRecycler.getWidth() > 0) {
            if (sThumbRowHeight == 0 && mNumRows > 0) {
                sThumbRowHeight = mEvsThumbRecycler.getHeight() / mNumRows;
            }

            getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public int getMainThumbWidth() {
        return sMainThumbWidth;
    }

    public int getInitialRowHeight() {
        return sInitialRowHeight;
    }

    /**
     * Base height, plus the sponsor strip if any, plus one height per grid row: base 200, sponsor
     * 60 and 3 rows of 183 give 809. mData must be set.
     */
    public int getExpectedHeight() {
        int expectedHeight = sInitialRowHeight;

        if (mData.sponsor != null) {
            expectedHeight += sSponsorRowHeight;
        }

        if (sThumbRowHeight == 0) {
            // Guessing 16:9
            int rowHeight = mRowHeight * mNumRows;
            return expectedHeight + rowHeight;
        } else {
            int rowHeight = sThumbRowHeight * mNumRows;
            return expectedHeight + rowHeight;
        }
    }

    public void setHeight(int height) {
        // The row must already have layout params from its parent; setLayoutParams triggers a new
        // layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    public void setThumbnailViewWidth(int width) {
        ViewGroup.LayoutParams params = mEvsEventThumb.getLayoutParams();
        params.width = width;
        mEvsEventThumb.setLayoutParams(params);
    }

    public int getThumbnailViewWidth() {
        // The laid-out width, which can differ from the width last set through
        // setThumbnailViewWidth until layout runs.
        return mEvsEventThumb.getWidth();
    }

    public void setThumbnailViewScaleX(float scale) {
        mEvsEventThumb.setScaleX(scale);
    }

    public float getThumbnailViewScaleX() {
        return mEvsEventThumb.getScaleX();
    }

    public CCastPublication getData() {
        return mData;
    }

    public boolean isExpanded() {
        return mExpanded;
    }
}
