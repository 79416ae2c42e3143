/*
 * Factory extensions that build resource-backed property delegates for views and RxFragments.
 */
package com.galrotro.android.ui.utilities

import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.trello.rxlifecycle.components.support.RxFragment

/**
 * The context goes in as a lambda, so it is read when the delegate calls it, not when the delegate
 * is built.
 */
public fun View.stringRes(@StringRes res: Int) = StringResDelegate({ context }, res)

public fun View.colorRes(@ColorRes res: Int) = ColorResDelegate({ context }, res)

public fun View.drawableRes(@DrawableRes res: Int) = DrawableResDelegate({ context }, res)


/**
 * The fragment variants pass the fragment itself instead of a context lambda.
 */
public fun RxFragment.stringRes(@StringRes res: Int) = FragmentStringResDelegate(this, res)

public fun RxFragment.dimenRes(@DimenRes res: Int) = FragmentDimenResDelegate(this, res)
