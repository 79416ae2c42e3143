/*
 * Pairs the optional colors and images of a ticket layout for parcelling.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.annotation.SuppressLint

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class EventTicketLayoutStyle(
    val colors: Colors?,
    val images: Images?,
) : AutoParcelable
