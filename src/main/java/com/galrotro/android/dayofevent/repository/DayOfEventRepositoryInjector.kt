/*
 * A dependency contract that exposes the header and widget image caches and injects the two fetch
 * workers. It also includes the scheduler factory access that it inherits.
 */
package com.galrotro.android.dayofevent.repository

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector

interface DayOfEventRepositoryInjector : RxSchedulerFactory2Injector {

    fun headerImageCache(): HeaderImageCache

    fun widgetImageCache(): WidgetsImageCache

    fun inject(worker: MyTicketsFetchWorker)

    fun inject(worker: EventTicketsFetchWorker)

    companion object {
        // @JvmField exposes COMPONENT_NAME as a plain static field to Java callers. Its value is
        // this interface's canonical class name.
        @JvmField
        val COMPONENT_NAME = DayOfEventRepositoryInjector::class.java.canonicalName
    }
}
