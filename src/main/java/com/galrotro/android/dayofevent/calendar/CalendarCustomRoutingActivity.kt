/*
 * Trampoline activity that reads a URI from the "customAppUri" extra. An "openCalendarEvent" URI
 * opens the event screen through the router. Any other URI is forwarded as a VIEW intent to the
 * calendar package if something there can handle it. Every path, including exceptions, ends in
 * finish(), so the activity never stays open after onCreate.
 */
package com.galrotro.android.dayofevent.calendar

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.contract.AuthController
import com.galrotro.android.rx.modular2.RxCrashReporterInstance
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import javax.inject.Inject

class CalendarCustomRoutingActivity : AppCompatActivity() {

  @Inject
  lateinit var router: CalendarRouter

  @Inject
  lateinit var authController: AuthController

  @Inject
  lateinit var rxSchedulerFactory: RxSchedulerFactory

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // If no component is found, injection is skipped and the lateinit fields stay unset. Touching
    // them later throws, and the catch below turns that into finish().
    calendarRoutingInjector?.inject(this)

    setContentView(R.layout.sg_calendar_routing_activity)

    try {
      // Uri.parse throws on a missing extra, and the catch below closes the activity.
      val intentUri = Uri.parse(intent.getStringExtra("customAppUri"))
      if (!handleIntent(intentUri)) {
        val launchIntent = Intent(Intent.ACTION_VIEW, intentUri).setPackage("com.galrotro.android.dayofevent.calendar")
        // Only the first match is used. An empty result means nothing in that package can open the
        // URI, so the activity just closes.
        val resolveInfo = packageManager.queryIntentActivities(launchIntent, 0).firstOrNull()
        if (resolveInfo != null) {
          startAndFinish(launchIntent)
        } else {
          finish()
        }
      }
    } catch (e: Exception) {
      finish()
    }
  }

  private fun handleIntent(appUri: Uri): Boolean {
    if (appUri.authority == "openCalendarEvent") {
      openCalendarEvent(appUri)
      return true
    }

    return false
  }

  private fun openCalendarEvent(uri: Uri) {
    val eventId = try {
      // For a URI whose last path segment is 42, the event id is 42L. A missing or non-numeric
      // segment is reported and the activity closes.
      uri.lastPathSegment!!.toLong()
    } catch (e: Exception) {
      RxCrashReporterInstance.crashReporter.failsafe(e)
      finish()
      return
    }

    val intent = router.getEventActivityIntent(this, eventId)

    if (intent != null) {
      if (authController.isLoggedIn()) startAndFinish(intent) else startAndFinish(intent)
    } else {
      finish()
    }
  }

  private fun startAndFinish(intent: Intent) {
    // The result is set before finishing so that a caller waiting for a result sees success.
    setResult(RESULT_OK)
    startActivity(intent)
    finish()
  }
}
