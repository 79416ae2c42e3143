/*
 * Declares one lookup of the action bar size, taking a Context.
 */
package com.galrotro.android.common;

import android.content.Context;

public abstract interface ResourcesHelper
{
    public abstract int getActionBarSize(Context context);
}
