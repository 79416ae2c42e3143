/*
 * Checked exception, so callers of the SSL getters must catch or declare it.
 */
package com.galrotro.android.contract;

public final class SslMisconfigurationError
        extends Exception
{
}
