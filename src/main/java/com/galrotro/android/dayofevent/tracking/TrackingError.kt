/*
 * Describes a failed track or untrack attempt on one entity and turns it into a localized message
 * from string resources.
 */
package com.galrotro.android.dayofevent.tracking

import android.content.Context

sealed class TrackingError {
    abstract val type: EntityType

    /**
     * Chooses between the track and untrack families of messages below.
     */
    abstract val trackIntention: Boolean

    abstract val name: String?

    fun getGeneralTrackingErrorMessage(context: Context): String {
        return if (trackIntention) {
            when {
                name != null -> context.getString(R.string.sg_track_error_with_name, name)
                else -> when (type) {
                    EntityType.EVENT -> context.getString(R.string.sg_track_event_error)
                    EntityType.PERFORMER -> context.getString(R.string.sg_track_performer_error)
                    EntityType.VENUE -> context.getString(R.string.sg_track_venue_error)
                }
            }
        } else {
            when {
                name != null -> context.getString(R.string.sg_untrack_error_with_name, name)
                else -> when (type) {
                    EntityType.EVENT -> context.getString(R.string.sg_untrack_event_error)
                    EntityType.PERFORMER -> context.getString(R.string.sg_untrack_performer_error)
                    EntityType.VENUE -> context.getString(R.string.sg_untrack_venue_error)
                }
            }
        }
    }
}
