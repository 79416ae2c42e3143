/*
 * Shows a user's avatar in one of three states: a loaded photo, drawn initials, or a tinted
 * placeholder icon. setUser picks the state from a UserAvatar, trying a photo URI first, then
 * initials from the first name with an optional last name, and otherwise the placeholder. Each
 * state switches the visibility of the two inflated ImageViews and swaps the view's background.
 * Photos load asynchronously through one shared TargetCompat whose callbacks fill imageAvatar or
 * fall back to the placeholder. Initials are drawn in onDraw at a font size and position that
 * measureIdealFontSize recomputes whenever the initials or the view size change.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.image.CircleTransform;
import com.galrotro.android.ui.utilities.KotlinViewUtilsKt;
import com.galrotro.api.model.user.UserAvatar;
import com.galrotro.java.util.SgTextUtils;
import com.sebchlan.picassocompat.PicassoCompat;
import com.sebchlan.picassocompat.TargetCompat;

import java.util.Locale;

/**
 * Draws a user avatar as either an image, initials, or as a "no info/information" image
 */
public class UserAvatarView extends FrameLayout {
    /**
     * Used both to measure and to draw: isSizeValid changes its text size on every trial, so the
     * size left on it after measureIdealFontSize is the size onDraw uses.
     */
    private TextPaint initialsTextPaint = new TextPaint();
    private int emptyTint;
    private int placeholderColor;
    private boolean displayAsCircle;
    /**
     * Null while a photo or the placeholder is shown; onDraw draws text only when this is
     * non-null.
     */
    private String userInitialsText;

    private Drawable imageBackground;
    private Drawable initialsBackground;
    private Drawable noImageNoInitialsBackground;
    private Drawable noImageNoInitialsDrawable;
    /**
     * Pixel bounds for the font size search, derived from scaledDensity in init.
     */
    private int minInitialsSize;
    private int maxInitialsSize;

    /**
     * Baseline point for drawText, computed by measureIdealFontSize and read by onDraw.
     */
    private int textX;
    private int textY;

    /**
     * Half the view width, set in onSizeChanged; it stays zero until the first size change.
     */
    private int maxInitialsWidth;
    /**
     * Zero means no search has run yet. Otherwise it holds the size reached last time and is kept
     * across setUser calls, so the next search starts from it.
     */
    private float previouslyMeasuredInitialsSize = 0;

    // Step used when growing or shrinking the initials font size
    private int initialSizeIncrement;

    ImageView imageAvatar;
    ImageView noImageNoInitialsAvatar;

    private Listener listener;

    public UserAvatarView(Context context) {
        this(context, null, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.sgUserAvatarViewStyle);
    }

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, R.style.SgUserAvatarView);
    }

    @TargetApi(21)
    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Values are resolved from the XML attributes first, then the theme's style attribute,
        // then the default style resource.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.SgUserAvatarView, defStyleAttr, defStyleRes);

        placeholderColor = a.getColor(R.styleable.SgUserAvatarView_sgPlaceholderColor, ContextCompat.getColor(context, R.color.sg_white));
        emptyTint = a.getColor(R.styleable.SgUserAvatarView_sgNoImageTint, ContextCompat.getColor(context, R.color.sg_user_avatar_view_tint_color));
        imageBackground = KotlinViewUtilsKt.getDrawableCompat(a, R.styleable.SgUserAvatarView_sgImageBackground, context);
        initialsBackground = KotlinViewUtilsKt.getDrawableCompat(a, R.styleable.SgUserAvatarView_sgInitialsBackground, context);
        noImageNoInitialsBackground = KotlinViewUtilsKt.getDrawableCompat(a, R.styleable.SgUserAvatarView_sgNoImageNoInitialsBackground, context);
        noImageNoInitialsDrawable = KotlinViewUtilsKt.getDrawableCompat(a, R.styleable.SgUserAvatarView_sgNoImageNoInitialsDrawable, context);
        displayAsCircle = a.getBoolean(R.styleable.SgUserAvatarView_sgDisplayAsCircle, false);
        a.recycle();

        // Any drawable the style leaves unset falls back to a default resource, so later
        // setBackground and setImageDrawable calls get a drawable.
        if (imageBackground == null) {
            imageBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (initialsBackground == null) {
              initialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (noImageNoInitialsBackground == null) {
            noImageNoInitialsBackground = AppCompatResources.getDrawable(context, R.drawable.sg_default_user_background);
        }

        if (noImageNoInitialsDrawable == null) {
            noImageNoInitialsDrawable = AppCompatResources.getDrawable(context, R.drawable.sg_ic_person_white_24dp);
        }

        // The square or circular layout is chosen once here, and onBitmapLoaded reads the same
        // flag to decide whether to crop photos.
        if (! displayAsCircle) {
            inflate(context, R.layout.sg_view_user_avatar, this);
        } else {
            inflate(context, R.layout.sg_view_user_avatar_circle, this);
        }

        imageAvatar = (ImageView) findViewById(R.id.user_image);

        noImageNoInitialsAvatar = (ImageView) findViewById(R.id.user_image_no_info);
        noImageNoInitialsAvatar.setImageDrawable(noImageNoInitialsDrawable);

        // mutate() gives this view its own drawable state, so the SRC_IN tint does not recolor
        // other users of the same drawable resource.
        noImageNoInitialsAvatar.getDrawable().mutate().setColorFilter(emptyTint, PorterDuff.Mode.SRC_IN);

        // With scaledDensity 2.0 the search runs from 16 px to 400 px in 2 px steps.
        float scaledDensity = getResources().getDisplayMetrics().scaledDensity;
        minInitialsSize = (int) (scaledDensity * 8);
        initialSizeIncrement = (int) (scaledDensity * 1);
        maxInitialsSize = (int) (scaledDensity * 200);

        // Paint setup is skipped in the layout editor preview.
        if (!isInEditMode()) {
             initialsTextPaint.setColor(emptyTint);
             initialsTextPaint.setAntiAlias(true);
             initialsTextPaint.setDither(true);
             initialsTextPaint.setTextAlign(Paint.Align.CENTER);

             // If the font cannot be loaded, the paint keeps its default typeface.
             try {
                 Typeface typeface = ResourcesCompat.getFont(context, R.font.sg_family_headline_1);
                 initialsTextPaint.setTypeface(typeface);
             } catch (Throwable t) {

             }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This reads layout params rather than the measure specs, so a MATCH_PARENT side decides
        // the size of the other side.
        int width = getLayoutParams().width;
        int height = getLayoutParams().height;

        // With height MATCH_PARENT and width WRAP_CONTENT, the height spec is passed for both
        // sides and the view comes out square at the parent's height.
        if (height == ViewGroup.LayoutParams.MATCH_PARENT && width != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(heightMeasureSpec, heightMeasureSpec);
        } else if (width == ViewGroup.LayoutParams.MATCH_PARENT && height != ViewGroup.LayoutParams.MATCH_PARENT) {
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @SuppressWarnings("unused")
    public void clearUser() {
        setNoInfo();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * userAvatar must be non-null. A first name without a last name gives one initial, and an
     * empty first name falls through to the placeholder even when a last name exists.
     */
    public void setUser(PicassoCompat picassoCompat, UserAvatar userAvatar) {
        Uri defaultPhotoUri = userAvatar.getDefaultPhotoUri();
        if (defaultPhotoUri != null) {
            setPhoto(picassoCompat, defaultPhotoUri);
        } else {
            String firstName = userAvatar.getFirstName();
            if (!TextUtils.isEmpty(firstName)) {
                String lastName = userAvatar.getLastName();

                String firstInitial = SgTextUtils.firstCharacter(firstName);

                if (!TextUtils.isEmpty(lastName)) {
                   setInitials(firstInitial + SgTextUtils.firstCharacter(lastName));
                } else {
                    setInitials(firstInitial);
                }
            } else {
                setNoInfo();
            }
        }
    }

    /**
     * Clearing the initials stops onDraw from drawing text over the photo. Padding and color
     * filter are reset so the photo fills the view untinted.
     */
    private void setPhoto(PicassoCompat picassoCompat, Uri profileUri) {
        userInitialsText = null;

        noImageNoInitialsAvatar.setVisibility(GONE);

        setBackground(imageBackground);
        imageAvatar.setVisibility(VISIBLE);
        imageAvatar.setPadding(0, 0, 0, 0);
        imageAvatar.setColorFilter(null);

        // The solid placeholder color stays visible until the target receives a bitmap or a
        // failure.
        picassoCompat.load(profileUri)
                .placeholder(new ColorDrawable(placeholderColor))
                .into(target);
    }

    /**
     * One target instance serves every load on this view, so its callbacks always update this
     * view's ImageViews.
     */
    private TargetCompat target = new TargetCompat() {
        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
            imageAvatar.setImageDrawable(placeHolderDrawable);
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, PicassoCompat.LoadedFrom from) {
            // The circle crop is applied to an immutable copy, while the listener still receives
            // the original uncropped bitmap.
            if (displayAsCircle) {
                CircleTransform circleTransform = new CircleTransform();
                imageAvatar.setImageBitmap(circleTransform.transform(bitmap.copy(bitmap.getConfig(), false)));
            } else {
                imageAvatar.setImageBitmap(bitmap);
            }

            if (listener != null) {
                listener.onImageLoaded(bitmap);
            }
        }

        // A failed load switches to the placeholder state; userInitialsText is already null from
        // setPhoto.
        @Override
        public void onBitmapFailed(Drawable errorDrawable) {
            noImageNoInitialsAvatar.setVisibility(VISIBLE);

            setBackground(noImageNoInitialsBackground);
            imageAvatar.setVisibility(GONE);
        }
    };

    private void setInitials(String initials) {
        // Upper-casing uses Locale.US, so the result does not depend on the device locale; empty
        // input passes through unchanged.
        userInitialsText = TextUtils.isEmpty(initials) ? initials : initials.toUpperCase(Locale.US);

        imageAvatar.setVisibility(GONE);
        // Drops the reference to any previous photo bitmap.
        imageAvatar.setImageBitmap(null);

        noImageNoInitialsAvatar.setVisibility(GONE);

        setBackground(initialsBackground);

        // Before the first size change maxInitialsWidth is zero, so this search stops at its first
        // step and onSizeChanged repeats it once the width is known.
        measureIdealFontSize();
        invalidate();
    }

    /**
     * Shows the tinted icon on its own background and clears the initials so onDraw draws nothing.
     */
    private void setNoInfo() {
        userInitialsText = null;

        imageAvatar.setVisibility(GONE);
        noImageNoInitialsAvatar.setVisibility(VISIBLE);

        setBackground(noImageNoInitialsBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A 200 px wide view gives initials a 100 px budget, and the placeholder icon gets 50 px
        // padding on each side.
        maxInitialsWidth = w / 2;
        updateNoInfoImageSize(maxInitialsWidth);
        measureIdealFontSize();
        invalidate();
    }

    /**
     * Equal padding of a quarter of the view width on each side leaves the icon drawn in the
     * middle half.
     */
    private void updateNoInfoImageSize(int maxInitialsWidth) {
        noImageNoInitialsAvatar.setPadding(
                maxInitialsWidth / 2,
                maxInitialsWidth / 2,
                maxInitialsWidth / 2,
                maxInitialsWidth / 2
        );
    }

    /**
     * Measures the initials to determine the ideal size to draw
     */
    private void measureIdealFontSize() {
        // Nothing is measured when no initials are shown, for example on a size change while a
        // photo is displayed.
        if (TextUtils.isEmpty(userInitialsText)) {
            return;
        }

        /*
        Two letter initials get more room than a single character.
         */
        int widthForAvailableCharacters = maxInitialsWidth;
        // A 100 px budget gives "JD" 100 px but "J" only 50 px, so one letter is not drawn twice
        // as large.
        if (userInitialsText.length() == 1) {
            widthForAvailableCharacters = widthForAvailableCharacters /2;
        }

        Rect rect = new Rect();
        Rect previousRect = new Rect();

        /*
        Check the size the font was set to last time. If it no longer fits the width, scale down;
        if it fits, scale up. On the first measurement, start from the minimum size and scale up.
         */
        int incrementAmount = initialSizeIncrement;
        boolean incrementing;
        // Starting example: with a 50 px budget and a 2 px step, the first search tries 16, 18, 20
        // and so on until some size, say 42, is too wide.
        if (previouslyMeasuredInitialsSize == 0) {
            previouslyMeasuredInitialsSize = minInitialsSize;
            incrementing = true;
        } else {
            // On later calls the stored size is tested first; if 42 no longer fits, the step
            // becomes -2 and the search walks down until a size fits.
            incrementing = isSizeValid(previouslyMeasuredInitialsSize, userInitialsText, widthForAvailableCharacters, rect);
            if (!incrementing) {
                incrementAmount = -incrementAmount;
            }
        }

        float size = previouslyMeasuredInitialsSize;
        // The loop stays within zero and maxInitialsSize in either direction.
        while(size <= maxInitialsSize && size > 0) {
            boolean isValid = isSizeValid(size, userInitialsText, widthForAvailableCharacters, rect);

            // When shrinking, the first size that fits is kept and the paint is already set to it
            // by isSizeValid.
            if (!incrementing) {
                if (isValid) {
                    previouslyMeasuredInitialsSize = size;
                    break;
                }
            } else {
                // When growing, the search ends at the first size that is too wide: the paint is
                // set one step back, and that too-wide size is stored as the next starting point.
                if (isValid) {
                    previouslyMeasuredInitialsSize = size;
                } else {
                    // Decrement the size, use the previous bounds
                    rect = previousRect;
                    // Set the Paint to this, since it will draw text
                    initialsTextPaint.setTextSize(size - incrementAmount);
                    previouslyMeasuredInitialsSize = size;
                    break;
                }
            }

            // Keeps the bounds of the last size that fit, so the vertical centring uses them when
            // the next size fails.
            previousRect = new Rect(rect);
            previouslyMeasuredInitialsSize = size;
            size += incrementAmount;
        }

        // With the text aligned at its center, a 200 px tall view and 40 px tall text give a
        // baseline at 120, placing the text between 80 and 120.
        textX = getWidth() / 2;
        textY = (getHeight() + rect.height()) / 2;

    }

    /**
     * Returns whether text at this size fits the width budget, and leaves the paint at this size
     * and its bounds in rect.
     */
    private boolean isSizeValid(float size, String text, int widthForAvailableCharacters, Rect rect) {
        initialsTextPaint.setTextSize(size);
        initialsTextPaint.getTextBounds(text, 0, text.length(), rect);
        return rect.width() <= widthForAvailableCharacters;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Only the initials state sets this text; a photo or the placeholder icon comes from the
        // child ImageViews.
        if (userInitialsText != null) {
            canvas.drawText(userInitialsText, textX, textY, initialsTextPaint);
        }
    }

    /**
     * Notified once for each successful photo load, with the bitmap Picasso delivered.
     */
    public interface Listener {
        void onImageLoaded(Bitmap bitmap);
    }

}
