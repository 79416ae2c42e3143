package com.galrotro.android.ui.animation.transitions

import android.graphics.Rect
import android.view.View
import com.galrotro.android.ui.utilities.setLeftTopRightBottom as setBounds

/*
 * Places a view at the given bounds without a layout pass, as a transition does on each frame.
 */

fun setLeftTopRightBottom(view: View, left: Int, top: Int, right: Int, bottom: Int) = view.setBounds(left, top, right, bottom)

fun setLeftTopRightBottom(view: View, rect: Rect) = view.setBounds(rect.left, rect.top, rect.right, rect.bottom)

@JvmName("setLeftTopRightBottomOn")
fun View.setLeftTopRightBottom(rect: Rect) = setBounds(rect.left, rect.top, rect.right, rect.bottom)
