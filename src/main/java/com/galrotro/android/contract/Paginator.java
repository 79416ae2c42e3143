/*
 * Declares one operation, loadMore, that takes no arguments and returns nothing.
 */
package com.galrotro.android.contract;

public abstract interface Paginator
{
    public abstract void loadMore();
}
