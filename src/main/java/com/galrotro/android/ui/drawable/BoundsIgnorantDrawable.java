/*
 * Keeps a wrapped drawable at a fixed float rectangle, whatever bounds a view or parent drawable
 * assigns. setPersistentBounds stores the rectangle and pushes a rounded copy to both the inner
 * drawable and this wrapper. Both setBounds overrides discard their arguments and push that same
 * copy again. Drawing, state, tint, alpha and sizing calls go to the inner drawable. The wrapper
 * registers itself as the inner drawable's callback, so invalidation and animation scheduling from
 * the inner drawable reach whoever hosts the wrapper.
 */
package com.galrotro.android.ui.drawable;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Wraps a drawable and keeps it at the bounds given to {@link #setPersistentBounds}, ignoring any other bounds.
 */
public class BoundsIgnorantDrawable extends Drawable implements Drawable.Callback {

    /**
     * The constructor makes this wrapper its callback, so setting another callback on it
     * afterwards would stop its invalidations from reaching the wrapper's host.
     */
    final Drawable realDrawable;
    /**
     * Persistent bounds in float pixels, kept unrounded so getHeight and copies made from
     * getConstantState see the exact values. All four start at 0, so any setBounds call before
     * setPersistentBounds applies an empty rectangle at the origin.
     */
    float left;
    float top;
    float right;
    float bottom;

    public BoundsIgnorantDrawable(Drawable realDrawable) {
        this.realDrawable = realDrawable;
        realDrawable.setCallback(this);
    }

    /**
     * Stores the rectangle and applies it at once, so callers need not call setBounds afterwards.
     */
    public void setPersistentBounds(float l, float t, float r, float b) {
        left = l;
        top = t;
        right = r;
        bottom = b;
        setBoundsPriv();
    }

    /**
     * Uses the unrounded floats, so it can differ from getBounds().height(). For example, top 0.4
     * and bottom 10.6 give 10.2 here, but they round to 0 and 11, a height of 11.
     */
    public float getHeight() {
        return bottom - top;
    }

    /**
     * Ignores the requested rectangle and reapplies the persistent one, so a view resizing this
     * drawable cannot move or stretch it.
     */
    @Override
    public void setBounds(int l, int t, int r, int b) {
        setBoundsPriv();
    }

    @Override
    public void setBounds(Rect r) {
        // Same as the int overload; the given Rect is never read.
        setBoundsPriv();
    }

    /**
     * Rounds each edge by adding 0.5 and truncating toward zero: 10.4 becomes 10 and 10.5 becomes
     * 11, while a negative edge such as -0.7 becomes 0 rather than -1. The inner drawable is sized
     * first so it draws there. super.setBounds then updates this wrapper's own getBounds to the
     * same rectangle; calling the overridden setBounds here instead would recurse without end.
     */
    private void setBoundsPriv() {
        int l = (int) (left + .5f);
        int t = (int) (top + .5f);
        int r = (int) (right + .5f);
        int b = (int) (bottom + .5f);
        realDrawable.setBounds(l, t, r, b);
        super.setBounds(l, t, r, b);
    }

    @Override
    public void draw(Canvas canvas) {
        realDrawable.draw(canvas);
    }

    /**
     * From here on the overrides hand calls to the inner drawable instead of Drawable's own
     * fields, so alpha, filters, tint and state are held by the inner drawable, and the matching
     * getters read them back from it.
     */
    @Override
    public void setAlpha(int alpha) {
        realDrawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        realDrawable.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return realDrawable.getOpacity();
    }

    @TargetApi(21)
    @Override
    public Rect getDirtyBounds() {
        // Comes from the inner drawable, which setBoundsPriv sized, so it reflects the persistent
        // rectangle.
        return realDrawable.getDirtyBounds();
    }

    @Override
    public void setChangingConfigurations(int configs) {
        realDrawable.setChangingConfigurations(configs);
    }

    @Override
    public int getChangingConfigurations() {
        return realDrawable.getChangingConfigurations();
    }

    @Override
    public void setDither(boolean dither) {
        realDrawable.setDither(dither);
    }

    @Override
    public void setFilterBitmap(boolean filter) {
        realDrawable.setFilterBitmap(filter);
    }

    @TargetApi(23)
    @Override
    public boolean isFilterBitmap() {
        return realDrawable.isFilterBitmap();
    }

    @TargetApi(23)
    @Override
    public int getLayoutDirection() {
        return realDrawable.getLayoutDirection();
    }

    @TargetApi(23)
    @Override
    public boolean onLayoutDirectionChanged(int layoutDirection) {
        return realDrawable.onLayoutDirectionChanged(layoutDirection);
    }

    @TargetApi(19)
    @Override
    public int getAlpha() {
        return realDrawable.getAlpha();
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        realDrawable.setColorFilter(color, mode);
    }

    @TargetApi(21)
    @Override
    public void setTint(int tintColor) {
        realDrawable.setTint(tintColor);
    }

    @TargetApi(21)
    @Override
    public void setTintList(ColorStateList tint) {
        realDrawable.setTintList(tint);
    }

    @TargetApi(21)
    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        realDrawable.setTintMode(tintMode);
    }

    @TargetApi(21)
    @Override
    public ColorFilter getColorFilter() {
        return realDrawable.getColorFilter();
    }

    @Override
    public void clearColorFilter() {
        realDrawable.clearColorFilter();
    }

    @TargetApi(21)
    @Override
    public void setHotspot(float x, float y) {
        realDrawable.setHotspot(x, y);
    }

    @TargetApi(21)
    @Override
    public void setHotspotBounds(int left, int top, int right, int bottom) {
        realDrawable.setHotspotBounds(left, top, right, bottom);
    }

    @TargetApi(23)
    @Override
    public void getHotspotBounds(Rect outRect) {
        realDrawable.getHotspotBounds(outRect);
    }

    @Override
    public boolean isStateful() {
        return realDrawable.isStateful();
    }

    @Override
    public boolean setState(int[] stateSet) {
        return realDrawable.setState(stateSet);
    }

    @Override
    public int[] getState() {
        return realDrawable.getState();
    }

    @Override
    public void jumpToCurrentState() {
        realDrawable.jumpToCurrentState();
    }

    @Override
    public Drawable getCurrent() {
        return realDrawable.getCurrent();
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        return realDrawable.setVisible(visible, restart);
    }

    @TargetApi(19)
    @Override
    public void setAutoMirrored(boolean mirrored) {
        realDrawable.setAutoMirrored(mirrored);
    }

    @TargetApi(19)
    @Override
    public boolean isAutoMirrored() {
        return realDrawable.isAutoMirrored();
    }

    @TargetApi(21)
    @Override
    public void applyTheme(Resources.Theme t) {
        realDrawable.applyTheme(t);
    }

    @TargetApi(21)
    @Override
    public boolean canApplyTheme() {
        return realDrawable.canApplyTheme();
    }

    @Override
    public Region getTransparentRegion() {
        return realDrawable.getTransparentRegion();
    }

    @Override
    public int getIntrinsicWidth() {
        // Intrinsic and minimum sizes are the inner drawable's own and do not depend on the
        // persistent rectangle.
        return realDrawable.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return realDrawable.getIntrinsicHeight();
    }

    @Override
    public int getMinimumWidth() {
        return realDrawable.getMinimumWidth();
    }

    @Override
    public int getMinimumHeight() {
        return realDrawable.getMinimumHeight();
    }

    @Override
    public boolean getPadding(Rect padding) {
        return realDrawable.getPadding(padding);
    }

    @TargetApi(21)
    @Override
    public void getOutline(Outline outline) {
        realDrawable.getOutline(outline);
    }

    @Override
    public Drawable mutate() {
        // Mutates the inner drawable but returns the wrapper, so callers keep drawing through it
        // and keep its fixed bounds.
        realDrawable.mutate();
        return this;
    }

    @Override
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs) throws XmlPullParserException, IOException {
        realDrawable.inflate(r, parser, attrs);
    }

    @Override
    @TargetApi(21)
    public void inflate(Resources r, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) throws XmlPullParserException, IOException {
        realDrawable.inflate(r, parser, attrs, theme);
    }

    @Override
    public ConstantState getConstantState() {
        // Returns null when the inner drawable has no constant state. Otherwise the bounds are
        // copied into locals now, so each drawable built from this state is a new wrapper around a
        // new inner drawable. It sits at the rectangle held when getConstantState was called, even
        // if setPersistentBounds changes it later.
        final ConstantState state = realDrawable.getConstantState();
        if (state == null) {
            return null;
        }
        final float l = left, t = top, r = right, b = bottom;
        return new ConstantState() {
            @Override
            public Drawable newDrawable() {
                return wrapWithBounds(state.newDrawable(), l, t, r, b);
            }

            @Override
            public Drawable newDrawable(Resources res) {
                return wrapWithBounds(state.newDrawable(res), l, t, r, b);
            }

            @Override
            public int getChangingConfigurations() {
                return state.getChangingConfigurations();
            }
        };
    }

    /**
     * Builds the wrapper and applies the bounds in one step for the copies made by the constant
     * state.
     */
    private static Drawable wrapWithBounds(Drawable inner, float l, float t, float r, float b) {
        BoundsIgnorantDrawable d = new BoundsIgnorantDrawable(inner);
        d.setPersistentBounds(l, t, r, b);
        return d;
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        // The inner drawable calls this because the constructor made this wrapper its callback;
        // invalidateSelf passes the request on to this wrapper's own callback, if one is set.
        invalidateSelf();
    }

    /**
     * when is the absolute uptime in milliseconds at which the runnable should run, as
     * Drawable.Callback defines it.
     */
    @Override
    public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        // Hands the inner drawable's animation steps to this wrapper's host through scheduleSelf,
        // with the time unchanged.
        scheduleSelf(runnable, when);
    }

    @Override
    public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        // Cancels a runnable that the inner drawable scheduled through scheduleDrawable.
        unscheduleSelf(runnable);
    }
}
