package com.galrotro.api.model.transfers

import io.mironov.smuggler.AutoParcelable

/**
 * With no arguments, transfers starts as an empty list and counts start at zero, though either may
 * still be set to null.
 */
data class TransfersMeta(
    var transfers: List<Transfer>? = ArrayList(),
    var transfersUnverifiedCount: TransfersUnverifiedCount? = TransfersUnverifiedCount()
) : AutoParcelable
