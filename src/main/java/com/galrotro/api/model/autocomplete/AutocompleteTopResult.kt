package com.galrotro.api.model.autocomplete

import io.mironov.smuggler.AutoParcelable

/**
 * The best match of an autocomplete search; its JSON "type" picks the subclass (GalroTroGson).
 */
abstract class AutocompleteTopResult : AutoParcelable {
    @JvmField
    var type: AutocompleteTopResultType? = null
}
