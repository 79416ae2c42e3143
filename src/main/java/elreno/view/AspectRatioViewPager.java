package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose height follows its width at a fixed ratio (height = width * 9 / 16 unless
 * changed), so pages of images keep their shape.
 */
public class AspectRatioViewPager extends ViewPager {

    private float mRatio = 9f / 16f;

    public AspectRatioViewPager(Context context) {
        this(context, null);
    }

    public AspectRatioViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        mRatio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (width * mRatio), MeasureSpec.EXACTLY));
    }
}
