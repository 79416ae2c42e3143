/*
 * Builds a vertical column from a buttons descriptor: a header when the localized name is not
 * empty, then one entry view per button, each given the descriptor's hex colour. As in the bar
 * version, rebinding an equal descriptor does nothing; otherwise the column is cleared and
 * rebuilt.
 */
package elreno.view.described;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;

import elreno.util.LocalizedStringUtil;

/**
 * Displays a buttons descriptor as a vertical list: an optional header, then one
 * {@link ButtonListEntryView} per button.
 */
public class ButtonList extends DescribedView<BaseButtonsDescriptor> {

    /**
     * The descriptor bound last; init compares against it and returns early on a match.
     */
    private BaseButtonsDescriptor mDescriptor;

    public ButtonList(Context context) {
        this(context, null);
    }

    public ButtonList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(BaseButtonsDescriptor descriptor) {
        if (mDescriptor != null && mDescriptor.equals(descriptor)) {
            return;
        }
        mDescriptor = descriptor;
        // The column is cleared before the validity check, so a descriptor without valid data
        // leaves no old entries inside the hidden view.
        removeAllViews();
        if (!descriptor.hasValidData()) {
            hideDescribedView();
            return;
        }
        showDescribedView();

        final String title = LocalizedStringUtil.getString(getContext(), descriptor.name);
        if (!TextUtils.isEmpty(title)) {
            // The header is inflated with the parent for its layout params but not attached, and
            // is added just below.
            final TextView header = (TextView) getLayoutInflater().inflate(R.layout.described_view_header, this, false);
            header.setText(title);
            addView(header);
        }
        // No per-button filter runs here: every entry in buttons gets a row, unlike ButtonBar,
        // which drops invalid buttons.
        for (ButtonDescriptor button : descriptor.buttons) {
            final ButtonListEntryView entry = new ButtonListEntryView(getContext());
            entry.init(button, descriptor.hexColor);
            addView(entry);
        }
    }
}
