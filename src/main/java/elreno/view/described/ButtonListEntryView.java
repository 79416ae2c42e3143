/*
 * Renders one entry of a button list: a text label with a left icon that navigates when tapped, or
 * a dimmed, disabled entry. init keeps the inflated layout between calls and swaps between the
 * regular and alert entry layouts only when the kind of button changes.
 */
package elreno.view.described;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.AlertButtonDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;

import elreno.util.LocalizedStringUtil;
import elreno.util.ResourceUtil;
import elreno.util.ViewDescriptorUtils;

public class ButtonListEntryView extends LinearLayout {

    private TextView mTextView;

    private ButtonDescriptor mPreviousButton;

    private final LayoutInflater mLayoutInflater;

    public ButtonListEntryView(Context context) {
        this(context, null);
    }

    public ButtonListEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonListEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mLayoutInflater = LayoutInflater.from(context);
        // The regular layout is inflated up front, so a first non-alert button needs no
        // re-inflation.
        mLayoutInflater.inflate(R.layout.default_button_list_entry, this);
    }

    public void init(ButtonDescriptor button, String iconColor) {
        // An equal button returns early and keeps the existing text, icon and listener.
        if (mPreviousButton != null && button.equals(mPreviousButton)) {
            return;
        } else if (mPreviousButton != null && !mPreviousButton.getClass().equals(button.getClass()) ||
                   mPreviousButton == null && button instanceof AlertButtonDescriptor) {
            // Re-inflate when the button's class differs from the previous one, or when the very
            // first button is an alert, because the constructor already inflated the regular
            // layout.
            removeAllViews();
            if (button instanceof AlertButtonDescriptor) {
                mLayoutInflater.inflate(R.layout.default_button_list_alert_entry, this);
            } else {
                mLayoutInflater.inflate(R.layout.default_button_list_entry, this);
            }
        }

        mPreviousButton = button;
        // Looked up on every call because re-inflation replaces the TextView.
        mTextView = findViewById(R.id.buttonListEntrty);
        final String name = LocalizedStringUtil.getString(getContext(), button.name);
        mTextView.setText(name);
        final Drawable icon =
                ResourceUtil.getColoredDrawable(getContext(), button.icon, button.enabled ? iconColor : null);
        mTextView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        if (button.enabled) {
            setOnClickListener(ViewDescriptorUtils.generateNavigation(getContext(), button));
            mTextView.setEnabled(true);
            mTextView.setAlpha(1f);
        } else {
            // Clearing the listener does not reset clickability on its own, so it is switched off
            // explicitly.
            setOnClickListener(null);
            setClickable(false);
            mTextView.setEnabled(false);
            mTextView.setAlpha(0.5f);
        }
    }

    public String getButtonName() {
        // Reads the label that init set; calling this before init fails because mTextView is still
        // null.
        return mTextView.getText().toString();
    }
}
