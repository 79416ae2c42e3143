package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that shows its first lines with an ellipsis; a tap shows all of it. With the read-more
 * hidden the whole text is always shown.
 */
public class ReadMoreTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 3;

    private boolean mHideReadMore;
    private boolean mExpanded;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(android.text.TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            applyLines();
        });
        applyLines();
    }

    public void setHideReadMore(boolean hideReadMore) {
        mHideReadMore = hideReadMore;
        applyLines();
    }

    private void applyLines() {
        setMaxLines(mHideReadMore || mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setClickable(!mHideReadMore);
    }
}
