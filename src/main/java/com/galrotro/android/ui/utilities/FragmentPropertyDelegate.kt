/*
 * Base for delegates that resolve a value through an RxFragment's activity and read it early from
 * the fragment's lifecycle stream.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import com.trello.rxlifecycle.android.FragmentEvent
import com.trello.rxlifecycle.components.support.RxFragment

abstract class FragmentPropertyDelegate<T : Any>(
    private val rxFragment: RxFragment,
    extractFun: (Context) -> T
) : PropertyDelegate<T>(
    { rxFragment.requireActivity() },
    extractFun
) {
    // Reads value on the first lifecycle event let through before CREATE ends the stream;
    // requireActivity throws if no activity is attached.
    init {
        rxFragment.lifecycle()
            .compose(rxFragment.bindUntilEvent<FragmentEvent>(FragmentEvent.CREATE))
            .take(1)
            .subscribe { value }
    }
}
