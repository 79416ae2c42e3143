/*
 * Emits Unit on a PublishRelay per update() call, and subscribers that join later receive no
 * replay.
 */
package com.galrotro.android.dayofevent.repository

import com.jakewharton.rxrelay2.PublishRelay

class DayOfEventUpdateNotifierImpl : DayOfEventUpdateNotifier {

    override val updates: PublishRelay<Unit> = PublishRelay.create<Unit>()

    override fun update() {
        updates.accept(Unit)
    }
}
