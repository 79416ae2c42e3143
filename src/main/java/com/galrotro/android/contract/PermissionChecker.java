/*
 * Declares three boolean queries: coarse location, fine location, and contacts read access.
 */
package com.galrotro.android.contract;

public abstract interface PermissionChecker
{
    public abstract boolean hasCoarseLocation();

    public abstract boolean hasFineLocation();

    public abstract boolean hasContactsReadPermission();
}
