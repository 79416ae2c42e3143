package elreno.view.googleCard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Base card of the feeds and described views: holds one item, and re-draws it (initialize) only
 * when a valid new item differs from the shown one (otherwise the shown one stays). An invalid item hides the card. A clickable
 * card calls onCardClicked when tapped.
 */
public abstract class ElrenoCardView<T> extends CardView {

    protected final View.OnClickListener mCardClickedListener = v -> onCardClicked();

    private T mData;

    public ElrenoCardView(Context context) {
        this(context, null);
    }

    public ElrenoCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ElrenoCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (isClickable()) {
            setOnClickListener(mCardClickedListener);
        }
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        if (!isValidObject(data)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mData == null || shouldUpdate(mData, data)) {
            mData = data;
            initialize();
        }
    }

    protected abstract void initialize();

    protected abstract boolean shouldUpdate(T oldData, T newData);

    protected boolean isValidObject(T data) {
        return data != null;
    }

    public void onCardClicked() {
    }
}
