package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ViewDescriptor;

/**
 * Base of every view that the server describes: a vertical container that shows one descriptor.
 * A view shows itself while its descriptor has valid data and hides (GONE) otherwise.
 */
public abstract class DescribedView<T extends ViewDescriptor> extends LinearLayout {

    public DescribedView(Context context) {
        this(context, null);
    }

    public DescribedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DescribedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Binds the descriptor. Views with nothing of their own to bind just show or hide.
     */
    public void init(T descriptor) {
        if (descriptor != null && descriptor.hasValidData()) {
            showDescribedView();
        } else {
            hideDescribedView();
        }
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }

    protected void showDescribedView() {
        setVisibility(VISIBLE);
    }

    protected void hideDescribedView() {
        setVisibility(GONE);
    }
}
