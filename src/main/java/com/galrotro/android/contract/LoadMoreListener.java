/*
 * Callback that asks the owner of a list to load its next page.
 */
package com.galrotro.android.contract;

public interface LoadMoreListener {
    void requestMore();
}
