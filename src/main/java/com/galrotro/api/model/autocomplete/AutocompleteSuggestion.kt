package com.galrotro.api.model.autocomplete

import io.mironov.smuggler.AutoParcelable

/**
 * Type defaults to null; callers must handle it being absent.
 */
data class AutocompleteSuggestion(
    var type: AutocompleteSuggestionType? = null,
) : AutoParcelable
