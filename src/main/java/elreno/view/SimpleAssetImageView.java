/*
 * Aspect-ratio asset image view with the fade-in switched off, so a loaded picture appears at
 * once.
 */
package elreno.view;

import android.content.Context;
import android.util.AttributeSet;

import elreno.view.aspectRatio.AspectRatioImageView;

/**
 * The plain asset image view used in lists and pagers.
 */
public class SimpleAssetImageView extends AspectRatioImageView {

    public SimpleAssetImageView(Context context) {
        this(context, null);
    }

    public SimpleAssetImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleAssetImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the super constructor, which leaves the transition on, so from here no
        // drawable fades in.
        setTransition(false);
    }
}
