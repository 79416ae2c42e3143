/*
 * Kotlin extension that attaches a ViewShownListener to this RecyclerView and returns it; Java
 * sees it as a static method on ViewShownListenerKt.
 */
@file:JvmName("ViewShownListenerKt")

package com.galrotro.android.ui.recyclerview

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel

import io.reactivex.Observable

fun RecyclerView.attachViewShownListener(
    models: Observable<List<EpoxyModel<*>>>,
    lifecycleOwner: LifecycleOwner,
    onViewShown: (EpoxyModel<*>) -> Unit
) = ViewShownListener(this, models, lifecycleOwner, onViewShown)
