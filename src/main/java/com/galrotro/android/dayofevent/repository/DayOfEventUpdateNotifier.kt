package com.galrotro.android.dayofevent.repository

import io.reactivex.Observable

/**
 * Tells the repositories to fetch again, e.g. after a sign-in or an accepted transfer.
 */
interface DayOfEventUpdateNotifier {
    val updates: Observable<Unit>

    fun update()
}
