package com.galrotro.api.model.autocomplete

import com.galrotro.api.model.response.meta.MetaExperiment

import io.mironov.smuggler.AutoParcelable

/**
 * Unparcelling can still yield null experiments despite the empty-list default.
 */
data class AutocompleteResponseMeta(
    var experiments: List<MetaExperiment>? = ArrayList(),
) : AutoParcelable
