package com.galrotro.android.dayofevent.tracking

/**
 * What a tracked (followed) item is.
 */
enum class EntityType {
    EVENT,
    PERFORMER,
    VENUE,
}
