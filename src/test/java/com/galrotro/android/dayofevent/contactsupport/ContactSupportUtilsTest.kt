/*
 * Checks the intents ContactSupportUtils builds: a SENDTO mail intent whose text joins the body
 * and the device info around a dashed separator, an empty text when both are null, and a DIAL
 * intent whose number keeps its hash character. Robolectric supplies the real Intent and Uri
 * classes that these assertions read.
 */
package com.galrotro.android.dayofevent.contactsupport

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactSupportUtilsTest {

    @Test
    fun theEmailCarriesSubjectBodyAndTheDeviceInfoBelowASeparator() {
        val intent = ContactSupportUtils.emailIntent("help@example.com", "Tickets", "Hello", "Android 15")

        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:help@example.com", intent.data.toString())
        assertEquals("Tickets", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body comes first, then a newline, ten dashes and a newline, then the device info.
        assertEquals("Hello\n----------\nAndroid 15", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun withoutBodyOrDeviceInfoTheTextIsEmpty() {
        assertEquals("", ContactSupportUtils.emailIntent("help@example.com", null, null, null).getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theDialledNumberKeepsItsHash() {
        val intent = ContactSupportUtils.phoneIntent("555-0100#2")
        assertEquals(Intent.ACTION_DIAL, intent.action)
        assertEquals("555-0100#2", intent.data!!.schemeSpecificPart)
    }
}
