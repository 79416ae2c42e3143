package com.galrotro.android.ui.utilities

import androidx.fragment.app.Fragment
import com.galrotro.android.ui.ComponentProvider

object ComponentProviderUtils {
    // Walks up the parent fragments first, then falls back to the host and the activity.
    fun <Injector> getParentComponent(fragment: Fragment): Injector? {
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            (parentFragment as? ComponentProvider<Injector>)?.component?.let { return it }
            parentFragment = parentFragment.parentFragment
        }
        // Host is tried before activity.
        return (fragment.host as? ComponentProvider<Injector>)?.component
            ?: (fragment.activity as? ComponentProvider<Injector>)?.component
    }
}
