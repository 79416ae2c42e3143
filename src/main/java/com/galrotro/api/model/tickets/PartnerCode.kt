/*
 * Pairs a required code with an optional seat number, without parcel support.
 */
package com.galrotro.api.model.tickets

data class PartnerCode(
    val seatNumber: String?,
    val code: String
)
