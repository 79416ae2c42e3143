/*
 * Turns a buttons descriptor into a horizontal row of Buttons that share the width equally. init
 * skips all work when the descriptor equals the one bound last. Otherwise it clears the row and
 * rebuilds it from the buttons that pass the validity check, then shows the bar only if at least
 * one button was added.
 */
package elreno.view.described;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;

import elreno.util.LocalizedStringUtil;
import elreno.util.ViewDescriptorUtils;

/**
 * Displays a buttons descriptor as one row of equally wide buttons. Only valid buttons
 * (enabled, with valid navigation) are shown; with none the bar hides.
 */
public class ButtonBar extends DescribedView<BaseButtonsDescriptor> {

    /**
     * The descriptor bound last, kept only for the equals check that skips a rebuild.
     */
    private BaseButtonsDescriptor mDescriptor;

    public ButtonBar(Context context) {
        this(context, null);
    }

    public ButtonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void init(BaseButtonsDescriptor descriptor) {
        // On the first call this is null, so the row is always built once; after that, a
        // descriptor equal to the last one leaves the current buttons in place.
        if (mDescriptor != null && mDescriptor.equals(descriptor)) {
            return;
        }
        mDescriptor = descriptor;
        removeAllViews();
        // A descriptor without valid data adds no buttons, so the count check below hides the bar.
        if (descriptor.hasValidData()) {
            for (ButtonDescriptor buttonDescriptor : descriptor.buttons) {
                if (ViewDescriptorUtils.isValidButton(buttonDescriptor)) {
                    final Button button = new Button(getContext());
                    button.setText(LocalizedStringUtil.getString(getContext(), buttonDescriptor.name));
                    button.setOnClickListener(ViewDescriptorUtils.generateNavigation(getContext(), buttonDescriptor));
                    // A width of zero with weight 1 splits the row evenly; with three buttons,
                    // each takes a third.
                    addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                }
            }
        }
        // Visibility follows the buttons actually added, not the size of the list: five buttons
        // that all fail the check hide the bar.
        if (getChildCount() > 0) {
            showDescribedView();
        } else {
            hideDescribedView();
        }
    }
}
