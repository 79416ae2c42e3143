package com.galrotro.api.model.venue.config

import io.mironov.smuggler.AutoParcelable

/**
 * Seat view config holder
 */
data class SeatView(var ignored: Int = 0) : AutoParcelable
