package com.galrotro.android.mvp.view;

/**
 * Marks a view that a presenter binds to.
 */
public interface UIView {
}
