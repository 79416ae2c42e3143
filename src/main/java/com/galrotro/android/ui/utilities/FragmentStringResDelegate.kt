/*
 * Delegate that reads the string resource res through the fragment's activity.
 */
package com.galrotro.android.ui.utilities

import androidx.annotation.StringRes
import com.trello.rxlifecycle.components.support.RxFragment

class FragmentStringResDelegate(
    rxFragment: RxFragment,
    @StringRes res: Int
) : FragmentPropertyDelegate<String>(
    rxFragment,
    { it.getString(res) }
)
