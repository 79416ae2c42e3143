/*
 * Lists four kinds of checkout error message; the constants carry no data.
 */
package com.galrotro.api.model.error

enum class CheckoutApiErrorMessageType {
    MESSAGE,
    VERBOSE_MESSAGE,
    SHORT_MESSAGE,
    HINT_MESSAGE
}
