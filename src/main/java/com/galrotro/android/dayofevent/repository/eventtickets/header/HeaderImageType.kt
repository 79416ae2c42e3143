package com.galrotro.android.dayofevent.repository.eventtickets.header

/**
 * The types of header images that can be resolved from an event's images.
 */
enum class HeaderImageType {
    /**
     * Prefetch walks every value, and urlForType must map each one.
     */
    PERFORMER,

    FLATTENED_LAYERED_IMAGE,

    /**
     * To be used with a specified z index.
     */
    LAYERED_IMAGE,

    COMPACT,

    PRIMARY,

    SECONDARY
}
