/*
 * Delegate that reads a dimension resource as whole pixels through the fragment's activity.
 */
package com.galrotro.android.ui.utilities

import androidx.annotation.DimenRes
import com.trello.rxlifecycle.components.support.RxFragment

class FragmentDimenResDelegate(
    rxFragment: RxFragment,
    @DimenRes res: Int
) : FragmentPropertyDelegate<Int>(
    rxFragment,
    { it.resources.getDimensionPixelSize(res) }
)
