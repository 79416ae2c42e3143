package com.galrotro.api.model.checkout

import io.mironov.smuggler.AutoParcelable

/**
 * Both values are optional and default to null, so either may be absent.
 */
data class Client(
        val ifa: String? = null,
        val ifv: String? = null
) : AutoParcelable
