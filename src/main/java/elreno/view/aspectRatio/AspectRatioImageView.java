package elreno.view.aspectRatio;

import android.content.Context;
import android.util.AttributeSet;

import elreno.view.AbstractAssetImageView;

/**
 * Asset image view that can be given a desired width and height; when both are set it measures
 * itself to their ratio at the width it is given. With transition on, a loaded picture fades in.
 */
public class AspectRatioImageView extends AbstractAssetImageView {

    private int mDesiredWidth;
    private int mDesiredHeight;
    private boolean mTransition = true;

    public AspectRatioImageView(Context context) {
        this(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDesiredWidth(int desiredWidth) {
        mDesiredWidth = desiredWidth;
        requestLayout();
    }

    public void setDesiredHeight(int desiredHeight) {
        mDesiredHeight = desiredHeight;
        requestLayout();
    }

    public void setTransition(boolean transition) {
        mTransition = transition;
    }

    @Override
    public void setImageDrawable(android.graphics.drawable.Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mTransition && drawable != null) {
            setAlpha(0f);
            animate().alpha(1f).start();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mDesiredWidth > 0 && mDesiredHeight > 0) {
            final int width = getMeasuredWidth();
            setMeasuredDimension(width, width * mDesiredHeight / mDesiredWidth);
        }
    }
}
