/*
 * Dagger module that binds several day-of-event collaborators as singletons. The prompt client
 * sends prompt dismissals to the API in the background. The login controller forwards logout to
 * SdkAuthController, and the contact-support delegate offers no device text. The calendar notifier
 * and preferences are built directly. Only the calendar router holds real logic: it builds an
 * insert intent for the system calendar from a CalendarEvent, while its other two lookups return
 * null.
 */
package com.galrotro.android.sdk.ui.component.dagger

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.data.CalendarEvent
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.contactsupport.ContactSupportDelegate
import com.galrotro.android.rx.CallMapper
import com.galrotro.android.rx.observer.EmptySubscriber
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.ui.component.R

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

import io.reactivex.Single

import java.util.concurrent.TimeUnit

@Module
class SdkCompatModule {
    @Singleton
    @Provides
    internal fun provideDayOfEventCompatPromptClient(
        rxSchedulerFactory: RxSchedulerFactory,
        coreGalroTroApi: CoreGalroTroApi
    ): DayOfEventCompatPromptClient =
        object : DayOfEventCompatPromptClient {
            // The call is subscribed on the API scheduler with an EmptySubscriber, so this method
            // returns before the request finishes and gives the caller no result.
            override fun dismiss(promptId: String, eventId: Int?) {
                promptId ?: return
                // Passes the prompt id, three null arguments, and a map carrying the event id when
                // there is one.
                CallMapper
                    .fromCallCompat(
                        coreGalroTroApi.dismissPrompt(
                            promptId,
                            null,
                            null,
                            null,
                            eventId?.let {
                                // For eventId 42 the map is "event_id" to "42". A null eventId
                                // sends an empty map, so the key never appears without a value.
                                mapOf("event_id" to eventId.toString())
                            } ?: emptyMap()
                        )
                    )
                    .subscribeOn(rxSchedulerFactory.api())
                    .subscribe(EmptySubscriber())
            }
        }

    @Singleton
    @Provides
    internal fun provideDayOfEventCompatAuthLoginController(
        authController: SdkAuthController
    ): DayOfEventCompatAuthLoginController {
        return object : DayOfEventCompatAuthLoginController {
            /**
             * The explicit flag is ignored; explicit and implicit logouts both go straight to
             * SdkAuthController.logOut().
             */
            override fun logOut(explicit: Boolean) {
                authController.logOut()
            }
        }
    }

    @Singleton
    @Provides
    internal fun provideContactSupportDelegate(): ContactSupportDelegate {
        return object : ContactSupportDelegate {
            /**
             * Succeeds at once with an empty string, so callers get no device text to add.
             */
            override fun getDeviceInfoForEmailBodySuffix(): Single<String> {
                return Single.just("")
            }
        }
    }

    /**
     * Built directly with no dependencies; everyone who injects the notifier in this component
     * shares the same instance.
     */
    @Singleton
    @Provides
    fun provideCalendarSelectNotifier(): CalendarSelectNotifier {
        return CalendarSelectNotifier()
    }

    @Singleton
    @Provides
    internal fun provideCalendarPreferences(): CalendarPreferences {
        return CalendarPreferencesImpl()
    }

    @Singleton
    @Provides
    internal fun provideCalendarRouter(): CalendarRouter {
        return object : CalendarRouter {
            /**
             * Builds an ACTION_INSERT intent on the calendar events URI and fills it from the
             * event: its id, its title, a formatted location and a fixed description string.
             */
            override fun getAddEventToCalendarIntent(
                context: Context,
                event: CalendarEvent
            ): Intent? {
                // The location extra formats the venue name and the address lines joined by single
                // spaces. For example, lines "1 Main St" and "Springfield" become "1 Main St
                // Springfield". A missing location passes null for both format arguments.
                return Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.Events._ID, event.id)
                    .putExtra(CalendarContract.Events.TITLE, event.title)
                    .putExtra(
                        CalendarContract.Events.EVENT_LOCATION, context.getString(
                            R.string.sg_add_to_calendar_location,
                            event.location?.name,
                            event.location?.addressLines?.joinToString(" ")
                        )
                    )
                    .putExtra(
                        CalendarContract.Events.DESCRIPTION,
                        context.getString(R.string.sg_add_to_calendar_added_by_galrotro_app)
                    )
                    .apply {
                        // Times are only set when the start is known; the event is assumed to last three hours
                        event.schedule.takeIf {
                            // Both TBD flags must be false and eventStartUtc must be non-null;
                            // otherwise the intent carries no availability and no times. For
                            // example, a start of 1,000,000 ms gives an end of 1,000,000 +
                            // 10,800,000 = 11,800,000 ms.
                            !it.eventDateTbd && !it.eventTimeTbd
                        }?.eventStartUtc?.let { startDate ->
                            putExtra(
                                CalendarContract.Events.AVAILABILITY,
                                CalendarContract.Events.AVAILABILITY_BUSY
                            )
                                .putExtra(
                                    CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                                    startDate.time
                                )
                                .putExtra(
                                    CalendarContract.EXTRA_EVENT_END_TIME,
                                    startDate.time + TimeUnit.HOURS.toMillis(3)
                                )
                        }
                    }
            }

            /**
             * Declared as Nothing?, so this lookup and getEventActivityIntent below can only
             * return null; this router never supplies a URI for opening an added event or an
             * intent for an event id.
             */
            override fun getOpenCalendarEventAppUri(
                event: CalendarEvent,
                explicitlyAdded: Boolean
            ): Nothing? {
                return null
            }

            override fun getEventActivityIntent(context: Context, eventId: Long): Nothing? {
                return null
            }
        }
    }
}
