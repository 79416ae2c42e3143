/*
 * Inflates layouts into view groups and looks up the transfer injector by component name. The cast
 * is nullable, so a null component gives null.
 */
@file:JvmName("TransferViewInjectorKt")

package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layout: Int): TransferViewInjector? {
  // Passing this as the root attaches the inflated children directly to the group.
  View.inflate(context, layout, this)
  return context.getViewInjector()
}

fun Context.getViewInjector(): TransferViewInjector? {
  return GalroTroDaggerUtils.getViewComponent(this, TransferViewInjector.COMPONENT_NAME) as TransferViewInjector?
}
