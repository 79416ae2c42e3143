/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package com.galrotro.android.dayofevent.repository.util

class NoTicketImageAvailableException : RuntimeException()
