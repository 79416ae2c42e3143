/*
 * Shows text and, when it is wider than the view, rewrites it with a line break before each
 * occurrence of a target string. setText displays the text at once, then on the next animation
 * frame measures it against the laid-out width and sets the rewritten version. setTarget must be
 * called before setText to take effect, and the allCaps flag is mirrored so the measured string
 * matches what is drawn.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.galrotro.android.ui.widgets.GalroTroTextView;

import java.util.ArrayList;
import java.util.List;

public class PrettyBreakTextView extends GalroTroTextView {
    /**
     * Start offsets of the target in the current text, cleared and refilled on each overflowing
     * pass.
     */
    private List<Integer> indexesTarget = new ArrayList<>();
    private String target;
    /**
     * Mirrors setAllCaps so measurement uses the uppercased string the view actually draws.
     */
    private boolean allCaps;

    public PrettyBreakTextView(Context context) {
        super(context);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrettyBreakTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);
        this.allCaps = allCaps;
    }

    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        super.setText(text, type);

        if (!isInEditMode()) {
            // Deferred one frame so getWidth reflects layout; null text is treated as empty.
            postOnAnimation(() -> {
                String textString = text == null ? "" : text.toString();

                if (allCaps) {
                    textString = textString.toUpperCase();
                }

                Paint textPaint = getPaint();
                float measuredTextWidth = textPaint.measureText(textString);
                int widthTextView = getWidth() - getPaddingLeft() - getPaddingRight();

                // If the text fits or no target is set, the same text is simply set again.
                if (measuredTextWidth > widthTextView && target != null) {
                    indexesTarget.clear();
                    String previousTextString = target;
                    int indexStarting = textString.indexOf(target);

                    // Each search resumes one character after the previous match, so overlapping
                    // occurrences are all found.
                    while (indexStarting >= 0) {
                        indexesTarget.add(indexStarting);
                        indexStarting = textString.indexOf(previousTextString, indexStarting + 1);
                        previousTextString = target;
                    }

                    StringBuilder result = new StringBuilder();
                    int endIndex = 0;

                    // Copies text up to each match, then a newline unless the match is at index 0.
                    // For example, "AB-CD-EF" with target "-" finds 2 and 5 and builds
                    // "AB\n-CD\n-EF", so the target starts each new line.
                    for (int i = 0; i < indexesTarget.size(); i++) {
                        int startIndex = indexesTarget.get(i);
                        result.append(textString.substring(endIndex, startIndex));

                        if (startIndex > 0) {
                            result.append("\n");
                        }

                        endIndex = startIndex;
                    }

                    result.append(textString.substring(endIndex, textString.length()));
                    // trim drops whitespace left at either end, e.g. when the target begins with a
                    // space.
                    textString = result.toString().trim();
                }

                // Calling super skips this override, so the deferred set doesn't post itself
                // again.
                super.setText(textString, type);
            });
        }
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
