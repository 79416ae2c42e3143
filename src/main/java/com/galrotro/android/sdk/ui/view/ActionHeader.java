/*
 * A vertical header view made of an icon, a label and a loading indicator, inflated from a layout
 * and configured from SgActionHeader XML attributes. Every constructor routes to initialize.
 * initialize must run before setText or setLoading, because it assigns the child views those
 * methods use.
 */
package com.galrotro.android.sdk.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.view.GalroTroContentLoadingProgressBar;
import com.galrotro.android.view.paymentcard.util.Utils;

public class ActionHeader extends LinearLayoutCompat {

    ImageView imageAction;
    TextView textAction;
    GalroTroContentLoadingProgressBar progressAction;

    public ActionHeader(Context context) {
        super(context);
        initialize(null, 0);
    }

    public ActionHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public ActionHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    public void initialize(AttributeSet attrs, int defStyle) {
        setOrientation(LinearLayoutCompat.VERTICAL);

        inflate(getContext(), R.layout.sge_action_header, this);

        imageAction = findViewById(R.id.image_action);
        textAction = findViewById(R.id.text_action);
        progressAction = findViewById(R.id.progress_action);

        // With null attrs, as from the one-argument constructor, only theme values can apply; if
        // there are none, the tint falls back to the brand colour and getString returns null,
        // leaving the label empty.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SgActionHeader, defStyle, 0);
        Drawable drawable = Utils.getDrawableCompat(a, R.styleable.SgActionHeader_sgActionDrawable, getContext());
        imageAction.setImageDrawable(drawable);
        // SRC_IN keeps the drawable's shape (its alpha) and paints it entirely in the tint colour.
        imageAction.setColorFilter(a.getColor(
                R.styleable.SgActionHeader_sgActionDrawableTint,
                ContextCompat.getColor(getContext(), R.color.sg_brand_main_primary)),
                                   PorterDuff.Mode.SRC_IN);
        textAction.setText(a.getString(R.styleable.SgActionHeader_sgActionText));
        // The TypedArray must be recycled once all values are read, and nothing may be read from
        // it afterwards.
        a.recycle();
    }

    public void setText(CharSequence text) {
        textAction.setText(text);
    }

    public void setText(int resId) {
        // Resolves the string resource and delegates to the CharSequence overload.
        setText(getResources().getString(resId));
    }

    /**
     * Only the progress indicator changes; the icon and label stay as they are.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressAction.show();
        } else {
            progressAction.hide();
        }
    }
}
