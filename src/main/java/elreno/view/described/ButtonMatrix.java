/*
 * Lays out the buttons of a ButtonMatrixDescriptor as a grid three cells wide, under an optional
 * localized header. init clears the old rows, cuts the button list into consecutive groups of
 * three, builds a horizontal row for each group and pads the last row with blank cells so the
 * columns stay aligned. Each cell shows the localized name with the icon above it, and is disabled
 * and dimmed when the button is disabled or has no valid navigation.
 */
package elreno.view.described;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonDescriptor;
import com.sportinginnovations.elreno.fan360.config.viewDescriptor.ButtonMatrixDescriptor;

import java.util.List;

import elreno.util.LocalizedStringUtil;
import elreno.util.ResourceUtil;
import elreno.util.ViewDescriptorUtils;

/**
 * Displays a {@link ButtonMatrixDescriptor}
 */
public class ButtonMatrix extends DescribedView<ButtonMatrixDescriptor> {

    /**
     * Cells per row; a short final row is padded up to this count.
     */
    private static final int DEFAULT_COLUMNS = 3;

    private ButtonMatrixDescriptor mDescriptor;

    private TextView mHeader;
    private LinearLayout mRowContainer;

    public ButtonMatrix(Context context) {
        this(context, null);
    }

    public ButtonMatrix(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonMatrix(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getLayoutInflater().inflate(R.layout.default_button_matrix, this);

        mHeader = findViewById(R.id.buttonMatrixHeader);
        mRowContainer = findViewById(R.id.buttonMatrixRowContainer);
    }

    @Override
    public void init(ButtonMatrixDescriptor descriptor) {
        // An equal descriptor keeps the existing rows instead of rebuilding them.
        if (mDescriptor != null && mDescriptor.equals(descriptor)) {
            return;
        }

        mDescriptor = descriptor;

        // The header uses GONE when the name map is null or empty, so it takes no space.
        if (mDescriptor.name != null && mDescriptor.name.size() > 0) {
            mHeader.setText(LocalizedStringUtil.getString(getContext(), mDescriptor.name));
            mHeader.setVisibility(VISIBLE);
        } else {
            mHeader.setText(null);
            mHeader.setVisibility(GONE);
        }

        if (mRowContainer.getChildCount() > 0) {
            mRowContainer.removeAllViews();
        }

        // Full rows come first: for 7 buttons the loop adds [0,3) and [3,6) and stops with
        // centerBound at 6, then the check below adds [6,7) as a one-button row. An empty list
        // adds no rows.
        int centerBound = 0;
        while (centerBound + DEFAULT_COLUMNS <= mDescriptor.buttons.size()) {
            addNewButtonRow(mDescriptor.buttons, centerBound, centerBound + DEFAULT_COLUMNS, mDescriptor.hexColor);
            centerBound += DEFAULT_COLUMNS;
        }

        if (centerBound < mDescriptor.buttons.size()) {
            addNewButtonRow(mDescriptor.buttons, centerBound, mDescriptor.buttons.size(), mDescriptor.hexColor);
        }
    }

    private void addNewButtonRow(List<ButtonDescriptor> buttons, int startIndex, int endIndex, String hexColor) {
        // subList is a view over the descriptor's list and is read only while this row's cells are
        // built.
        List<ButtonDescriptor> rowButtons = buttons.subList(startIndex, endIndex);
        mRowContainer.addView(buildRowOfButtons(rowButtons, hexColor));
    }

    private LinearLayout buildRowOfButtons(List<ButtonDescriptor> buttons, String hexColor) {
        LinearLayout buttonRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonRow.setLayoutParams(rowLayoutParams);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);

        for (ButtonDescriptor button : buttons) {
            buttonRow.addView(buildButton(button, hexColor));
        }

        // Pad the last row with empty cells
        for (int ii = 0; ii < DEFAULT_COLUMNS - buttons.size(); ii++) {
            // A one-button row gets two blank cells here, and a full row gets none.
            buttonRow.addView(buildButton(null, null));
        }

        return buttonRow;
    }

    private FrameLayout buildButton(ButtonDescriptor button, String hexColor) {
        // Inflating with attachToRoot false applies the layout's root attributes without adding
        // the cell here; the caller adds it to the row.
        FrameLayout buttonFrameLayout = (FrameLayout) getLayoutInflater().inflate(R.layout.default_button_matrix_entry, this, false);

        if (button != null) {
            TextView buttonTextView = buttonFrameLayout.findViewById(R.id.buttonMatrixEntry);
            buttonTextView.setText(LocalizedStringUtil.getString(getContext(), button.name));

            // Only a valid navigation attaches a listener, and the hasOnClickListeners check below
            // uses that to decide whether the cell is usable.
            if (ViewDescriptorUtils.isValidNavigation(button)) {
                buttonFrameLayout.setOnClickListener(ViewDescriptorUtils.generateNavigation(getContext(), button));
            }

            final Drawable icon =
                    ResourceUtil.getColoredDrawable(getContext(), button.icon, button.enabled ? hexColor : null);
            buttonTextView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);

            // A cell is disabled and drawn at half opacity when the button is disabled or got no
            // listener; enabled cells keep the inflated defaults.
            if (!button.enabled || !buttonFrameLayout.hasOnClickListeners()) {
                buttonFrameLayout.setEnabled(false);
                buttonTextView.setAlpha(0.5f);
            }
        } else {
            // Padding cells keep the inflated size but lose their background, leaving an empty
            // slot.
            buttonFrameLayout.setBackgroundResource(0);
        }

        return buttonFrameLayout;
    }
}
