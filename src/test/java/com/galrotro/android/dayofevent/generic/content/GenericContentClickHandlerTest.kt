/*
 * Calls GenericContentClickHandler.handleClick with a fragment attached to a Robolectric activity
 * and a custom tabs controller that skips warm-up. A Link action must start a VIEW intent on its
 * URL, a Link without a URL must start nothing, and a Copy action must put its value on the
 * clipboard. The effects are read from the activity shadow's started-activity queue and from the
 * system ClipboardManager.
 */
package com.galrotro.android.dayofevent.generic.content

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction.Action
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GenericContentClickHandlerTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = Fragment().also {
        // commitNow attaches the fragment synchronously, so it already has its activity when a
        // click is handled.
        activity.supportFragmentManager.beginTransaction().add(it, "row").commitNow()
    }
    private val tabs = CustomTabsControllerImpl(applicationContext = activity.applicationContext, shouldWarmUpAtStart = false)

    /**
     * Builds an action meta with only the third argument (the URL) and the fifth (the value) set,
     * leaving every other argument null.
     */
    private fun meta(url: String?, value: String? = null) = Action.Meta(null, null, url, null, value, null)

    @Test
    fun aLinkRowOpensItsUrl() {
        GenericContentClickHandler.handleClick(fragment, tabs, Action.Link("Parking", null, meta("https://example.com/parking")))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/parking", started.dataString)
    }

    @Test
    fun aLinkWithoutUrlOpensNothing() {
        GenericContentClickHandler.handleClick(fragment, tabs, Action.Link("Parking", null, meta(null)))

        // With no activity started, the shadow's queue returns null.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aCopyRowPutsItsValueOnTheClipboard() {
        GenericContentClickHandler.handleClick(fragment, tabs, Action.Copy("Code", null, meta(null, "GATE-7")))

        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("GATE-7", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
