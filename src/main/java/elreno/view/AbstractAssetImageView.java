/*
 * Loads a picture from an Asset, a Uri or a URL string into the view through the shared
 * ImageLoader, and can draw a solid border on top of it. All three entry points end in
 * loadExternalAsset(String). That method resets the result flag and may clear the current picture.
 * It then hands the loader a listener that records whether a bitmap arrived and passes each event
 * on to the caller's listener. Call setRetainImage and setImageLoadingListener before a load,
 * because their values are read when the load starts or when its events arrive.
 */
package elreno.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sportinginnovations.elreno.fan360.common.Asset;

/**
 * Image view that loads its picture from a URL through the app's image loader. It remembers
 * whether a picture arrived (hasResult), can keep the old picture while a new one loads
 * (setRetainImage) and can draw a plain border (border style 1).
 */
public abstract class AbstractAssetImageView extends AppCompatImageView {

    public static final int BORDER_NONE = 0;
    public static final int BORDER_SOLID = 1;

    /**
     * When true, the old picture stays on screen until the new one replaces it; when false, it is
     * removed as loading starts.
     */
    private boolean mRetainImage;
    /**
     * True only after the latest load completed with a non-null bitmap; each new load and
     * clearImageDrawable reset it.
     */
    private boolean mHasResult;
    private ImageLoadingListener mImageLoadingListener;
    private int mBorderStyle = BORDER_NONE;
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AbstractAssetImageView(Context context) {
        this(context, null);
    }

    public AbstractAssetImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractAssetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // STROKE makes drawRect in onDraw outline the view instead of filling it.
        mBorderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setRetainImage(boolean retainImage) {
        mRetainImage = retainImage;
    }

    public void setImageLoadingListener(ImageLoadingListener listener) {
        mImageLoadingListener = listener;
    }

    public boolean hasResult() {
        return mHasResult;
    }

    /**
     * A null asset is ignored, so the current picture and the result flag stay as they were.
     */
    public void loadAsset(Asset asset) {
        if (asset != null) {
            loadExternalAsset(asset.getAssetUri());
        }
    }

    public void loadExternalAsset(Uri uri) {
        loadExternalAsset(uri == null ? null : uri.toString());
    }

    public void loadExternalAsset(String url) {
        // Reset first so that hasResult reports false while the new load is pending or when the
        // URL is null.
        mHasResult = false;
        if (!mRetainImage) {
            clearImageDrawable();
        }
        // With a null URL nothing loads: the view is left empty, or keeps its old picture when
        // retaining.
        if (url == null) {
            return;
        }
        // Memory and disk caching let repeat loads of the same URL be served from cache; the
        // loader blanks the view first only when the old picture is not retained.
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .resetViewBeforeLoading(!mRetainImage)
                .build();
        ImageLoader.getInstance().displayImage(url, this, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (mImageLoadingListener != null) mImageLoadingListener.onLoadingStarted(imageUri, view);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (mImageLoadingListener != null) mImageLoadingListener.onLoadingFailed(imageUri, view, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A completed load that delivers a null bitmap still counts as no result.
                mHasResult = loadedImage != null;
                if (mImageLoadingListener != null) mImageLoadingListener.onLoadingComplete(imageUri, view, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (mImageLoadingListener != null) mImageLoadingListener.onLoadingCancelled(imageUri, view);
            }
        });
    }

    public void clearImageDrawable() {
        mHasResult = false;
        setImageDrawable(null);
    }

    public void setBorderStyle(int borderStyle) {
        mBorderStyle = borderStyle;
        invalidate();
    }

    /**
     * Takes a color resource id, resolved against the view's context, not a color value.
     */
    public void setBorderColorResource(int colorResId) {
        mBorderPaint.setColor(ContextCompat.getColor(getContext(), colorResId));
        invalidate();
    }

    public void setBorderWidth(int width) {
        mBorderPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBorderStyle == BORDER_SOLID && mBorderPaint.getStrokeWidth() > 0) {
            // A stroke is centered on its path, so the rectangle is inset by half the width to
            // keep the whole line inside the view; with width 4 the rectangle runs from 2 to
            // getWidth() - 2.
            final float half = mBorderPaint.getStrokeWidth() / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mBorderPaint);
        }
    }
}
