package com.galrotro.android.ui.utilities

import android.view.View
import androidx.core.view.ViewCompat

/*
 * Function forms of the compat view properties of KotlinViewUtils, and the interpolations that
 * the transitions step through.
 */

fun View.setTransitionNameCompat(transitionName: String?) = ViewCompat.setTransitionName(this, transitionName)

@JvmName("setTransitionNameCompatOf")
fun setTransitionNameCompat(view: View, transitionName: String?) = ViewCompat.setTransitionName(view, transitionName)

fun View.getTransitionNameCompat(): String? = ViewCompat.getTransitionName(this)

@JvmName("getTransitionNameCompatOf")
fun getTransitionNameCompat(view: View): String? = ViewCompat.getTransitionName(view)

fun View.setElevationCompat(elevation: Float) = ViewCompat.setElevation(this, elevation)

/** The value [this] fraction of the way from [start] to [end]: 0.25f.lerp(10f, 20f) is 12.5f. */
fun Float.lerp(start: Float, end: Float): Float = start + (end - start) * this

/** As above, truncated to an Int: 0.5f.lerp(0, 5) is 2. */
fun Float.lerp(start: Int, end: Int): Int = (start + (end - start) * this).toInt()

@JvmName("lerpOf")
fun lerp(fraction: Float, start: Int, end: Int): Int = fraction.lerp(start, end)
