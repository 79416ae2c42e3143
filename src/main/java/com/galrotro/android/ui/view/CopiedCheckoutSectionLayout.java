/*
 * Builds a vertical section with a ripple background from an inflated template that holds an icon,
 * a drop-down indicator and a container, then sends later addView calls into that container. Each
 * constructor runs initialize. While it inflates, hasInitialized is still false, so the template's
 * own views reach this layout through the super calls. After the flag is set, children declared in
 * XML or added in code go into layoutContainer. Styled attributes configure the icon and the
 * indicator, and setExpanded rotates the indicator by 180 degrees to show the expanded state.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.utilities.DrawableUtil;

public class CopiedCheckoutSectionLayout
        extends LinearLayoutCompat {

    ImageView imageIcon;
    ImageView imageDropDown;
    ViewGroup layoutContainer;
    /**
     * Becomes true once the template is inflated and its views are looked up; it decides where
     * addView sends children.
     */
    private boolean hasInitialized;

    public CopiedCheckoutSectionLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public CopiedCheckoutSectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public CopiedCheckoutSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyleAttr) {
        setOrientation(VERTICAL);
        setBackground(DrawableUtil.getDefaultRipple(getContext(), false));

        inflate(getContext(), R.layout.sg_checkout_section_layout, this);

        layoutContainer = findViewById(R.id.layout_container);
        imageIcon = findViewById(R.id.image_icon);
        imageDropDown = findViewById(R.id.image_drop_down);
        // Must be set after inflate, or the template's own views would be routed to
        // layoutContainer while it is still null.
        hasInitialized = true;

        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SgCheckoutSectionLayout, defStyleAttr, 0);
        // -1 marks a missing attribute, which the check below treats as no icon.
        int sectionIcon = typedArray.getResourceId(R.styleable.SgCheckoutSectionLayout_sgSectionIcon, -1);
        boolean showExpansionIndicator = typedArray.getBoolean(R.styleable.SgCheckoutSectionLayout_sgShowExpansionIndicator, false);
        typedArray.recycle();

        if (sectionIcon != -1) {
            imageIcon.setImageResource(sectionIcon);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            imageIcon.setVisibility(INVISIBLE);
        }
        setShowExpansionIndicator(showExpansionIndicator);
    }

    @Override
    public void addView(View child) {
        if (hasInitialized) {
            // Keeps the container's last child after the new view. With an empty container the
            // index is -1, which appends.
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1);
        } else {
            super.addView(child);
        }
    }

    @Override
    public void addView(View child, int index) {
        // The index overloads pass the caller's index straight to the container, while the others
        // insert before its last child.
        if (hasInitialized) {
            layoutContainer.addView(child, index);
        } else {
            super.addView(child, index);
        }
    }

    @Override
    public void addView(View child, int width, int height) {
        if (hasInitialized) {
            // Builds params from this layout's defaults and applies the requested size, then
            // inserts before the container's last child, as addView(View) does.
            ViewGroup.MarginLayoutParams params = generateDefaultLayoutParams();
            params.width = width;
            params.height = height;
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, params);
        } else {
            super.addView(child, width, height);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            layoutContainer.addView(child, layoutContainer.getChildCount() - 1, params);
        } else {
            super.addView(child, params);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (hasInitialized) {
            layoutContainer.addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setShowExpansionIndicator(boolean showExpansionIndicator) {
        imageDropDown.setVisibility(showExpansionIndicator ? VISIBLE : INVISIBLE);
    }

    public void setExpanded(boolean expanded) {
        setExpanded(expanded, true);
    }

    public void setExpanded(boolean expanded, boolean animate) {
        if (animate) {
            // Rotation is absolute, so expanding twice leaves the indicator at 180 rather than
            // 360.
            ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(imageDropDown);
            animatorCompat.rotation(expanded ? 180f : 0f);
            animatorCompat.start();
        } else {
            // Cancels a running rotation so it cannot finish after the value is set directly and
            // overwrite it.
            ViewCompat.animate(imageDropDown).cancel();
            imageDropDown.setRotation(expanded ? 180f : 0f);
        }
    }
}
