package com.galrotro.api.model.error

/**
 * Base of the error bodies of the older endpoints.
 */
open class LegacyApiErrorResponse
