/*
 * Resolves the string resource res on first read and keeps it.
 */
package com.galrotro.android.ui.utilities

import android.content.Context

class StringResDelegate(
    contextProvider: () -> Context,
    private val res: Int
) : PropertyDelegate<String>(contextProvider, { it.getString(res) })
