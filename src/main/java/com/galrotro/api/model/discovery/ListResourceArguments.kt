package com.galrotro.api.model.discovery

import io.mironov.smuggler.AutoParcelable

/**
 * Each key maps to a list, so one argument can carry several values.
 */
data class ListResourceArguments(
    @JvmField var arguments: Map<String, List<String>>? = hashMapOf()
) : AutoParcelable
