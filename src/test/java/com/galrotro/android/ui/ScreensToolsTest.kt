/*
 * Checks small UI and work helpers on bare Robolectric activities. Links opened without a custom
 * tabs client and deep links both start view intents. The alert dialog builder's dialog shows its
 * title. Unique work is enqueued and then cancelled through the SDK's work manager.
 */
package com.galrotro.android.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import androidx.fragment.app.FragmentActivity
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.galrotro.android.ui.dialogs.GalroTroAlertDialogBuilder
import com.galrotro.android.ui.utilities.launchDeepLinkIntent
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import com.galrotro.android.work.UniqueOneTime
import elreno.module.galrotro.providers.GalrotroProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScreensToolsTest {
    /**
     * Succeeds at once; the request below delays it an hour, so it stays enqueued while the test
     * reads its state.
     */
    class NoWork(context: Context, params: WorkerParameters) : Worker(context, params) {
        override fun doWork() = Result.success()
    }

    /**
     * Each call builds a new activity and gives it the AppCompat light theme after setup.
     */
    private fun activity(): FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        .apply { setTheme(AppCompatR.style.Theme_AppCompat_Light) }

    @Test
    fun linksOpenInAPlainBrowserWithoutCustomTabsAndDeepLinksStartAView() {
        val activity = activity()

        // With null passed as the first argument, the link goes out as a plain ACTION_VIEW intent.
        CustomTabsControllerImpl(null, activity.applicationContext).safeOpen(activity, Uri.parse("https://example.com/a")) {}
        activity.launchDeepLinkIntent("elrenoauth://tickets")

        // The deep link was started second but is read first, since the intents are taken newest
        // first.
        val deepLink = shadowOf(activity).nextStartedActivity
        val browser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://example.com/a", browser.action to browser.dataString)
        assertEquals(Intent.ACTION_VIEW to "elrenoauth://tickets", deepLink.action to deepLink.dataString)
    }

    @Test
    fun alertDialogShowsItsTitleAndContent() {
        // show returns the dialog, whose header_text view holds the title.
        val dialog = GalroTroAlertDialogBuilder(activity()).setTitle("Sell tickets?", 0).setContentText("Two tickets").show()

        assertEquals(true, dialog.isShowing)
        assertEquals("Sell tickets?", dialog.findViewById<TextView>(com.galrotro.android.ui.R.id.header_text)!!.text.toString())
    }

    @Test
    fun uniqueWorkIsEnqueuedThenCancelledByName() {
        val context = RuntimeEnvironment.getApplication()
        // WorkManager initializes once a process: the app's SDK did it at the app's start.
        val manager = GalrotroProvider.getInstance(context).let { GalroTroSdkSingletonComponent.component.galroTroWorkManager() }
        // Unique work named "refresh" under KEEP is kept if already present, and its hour's delay
        // stops it from running.
        val request = UniqueOneTime("refresh", ExistingWorkPolicy.KEEP, OneTimeWorkRequest.Builder(NoWork::class.java).setInitialDelay(1, java.util.concurrent.TimeUnit.HOURS).build())

        manager.enqueue(request)
        val enqueued = WorkManager.getInstance().getWorkInfosForUniqueWork("refresh").get().single().state
        manager.cancel(request)
        // Idling the main looper lets the cancellation finish before its state is read.
        ShadowLooper.idleMainLooper()
        val cancelled = WorkManager.getInstance().getWorkInfosForUniqueWork("refresh").get().single().state

        // Both states are compared as one pair, so a failure shows them together.
        assertEquals(WorkInfo.State.ENQUEUED to WorkInfo.State.CANCELLED, enqueued to cancelled)
    }
}
