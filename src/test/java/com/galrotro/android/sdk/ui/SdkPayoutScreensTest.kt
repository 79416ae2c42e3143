/*
 * Drives the payout method screen through Robolectric. Each test signs a test user in, opens the
 * activity from the SDK's intent factory, waits for its pager, fills fields by view id, then polls
 * the whole view tree's text for the messages the screen shows. One test saves a bank account,
 * first with a routing number the test server refuses and then with one it takes, and checks the
 * stored payout method. The other follows phone verification from the verify button through the
 * code dialog. The teardown uses the controller that open sets, so open must run first in each
 * test.
 */
package com.galrotro.android.sdk.ui

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.SdkTestEnv.await
import com.galrotro.android.sdk.SdkTestEnv.idleUntil
import com.galrotro.android.sdk.ui.activity.payout.SdkPayoutMethodActivity
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.android.sdk.ui.view.payout.VerificationCodeInputView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** The payout method screen with its phone verification, as the ticket sale opens it. */
@RunWith(RobolectricTestRunner::class)
class SdkPayoutScreensTest {

    /**
     * Set only by open; if a test ends without calling it, the teardown's read of this lateinit
     * field throws.
     */
    private lateinit var controller: ActivityController<SdkPayoutMethodActivity>
    private val activity get() = controller.get()

    private fun open(userId: Int) {
        SdkTestEnv.signIn(userId)
        val intent = SdkIntentFactory.getPayoutMethodIntent(RuntimeEnvironment.getApplication(), true, null)
        controller = Robolectric.buildActivity(SdkPayoutMethodActivity::class.java, intent).setup()
        // Waiting for the pager keeps the typing that follows from starting before the screen has
        // loaded.
        idleUntil { activity.findViewById<View>(R.id.pager)?.visibility == View.VISIBLE }
    }

    @After
    fun close() = controller.pause().stop().destroy().let {}

    private fun type(id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    /**
     * Gathers the text of every TextView, buttons and fields included, depth first through nested
     * groups; any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bankAccountIsSavedWithTheDateOfBirthPickedButNotWithABadRoutingNumber() {
        open(2)
        type(R.id.first_name, "Ben"); type(R.id.last_name, "Ortiz"); type(R.id.email, "ben@example.com")
        type(R.id.phone_number, "+1 775-555-0102")
        type(R.id.address1, "5 Pine St"); type(R.id.city, "Sparks"); type(R.id.state, "NV"); type(R.id.postal_code, "89431")
        activity.findViewById<View>(R.id.date_of_birth).performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") != null }
        val picker = activity.supportFragmentManager.findFragmentByTag("Datepickerdialog") as DialogFragment
        // The OK button is found by position, as the second child of the second child of the
        // dialog's root view; pressing it accepts the date the picker opened on.
        val ok = ((picker.requireView() as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(1) as Button
        ok.performClick()
        idleUntil { activity.findViewById<TextView>(R.id.date_of_birth).text.isNotEmpty() }

        activity.findViewById<View>(R.id.continue_button).performClick()
        // Continue moves on to the bank page, whose routing field is waited for before typing.
        idleUntil { activity.findViewById<View>(R.id.routing_number).isShown }
        type(R.id.routing_number, "123456789"); type(R.id.account_number, "000123456789")
        activity.findViewById<View>(R.id.bank_submit).performClick()
        // The vault's refusal reaches the screen as the error it shows for any failed save.
        val refused = activity.getString(R.string.sge_error_network_issue)
        idleUntil { texts(activity.window.decorView).contains(refused) }
        // The screen staying open shows that the refused save did not end it.
        assertTrue(texts(activity.window.decorView).contains(refused) && !activity.isFinishing)

        type(R.id.routing_number, "011000015")
        Thread.sleep(600) // saves within half a second of the last are taken as a double tap
        activity.findViewById<View>(R.id.bank_submit).performClick()
        // An accepted save finishes the activity with RESULT_OK, and the stored payout method
        // carries the first name typed at the start.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val store = SdkTestEnv.component.rxPayoutMethodsStore()
        assertEquals("Ben", await(store.payoutMethod()).firstName)
    }

    @Test
    fun verifyOpensTheCodeScreenWhichSendsACodeToTheNumberAndTakesOnlyThatCode() {
        open(1)
        type(R.id.phone_number, "775-555-0199")
        val verify = activity.findViewById<View>(R.id.verify)
        assertTrue(verify.isShown)
        // The code is read once the app's own send has ended, as its HTTP log (OkHttp's) shows it
        // answered; the phone update before it sends a code too, which the app's send replaces.
        val sendEnded = AtomicBoolean()
        val httpLog = object : Handler() {
            override fun publish(record: LogRecord) {
                // Only a response line for the resend-verify call sets the flag; request lines and
                // other calls are ignored.
                if (record.message.startsWith("<--") && "users/mobile-phone/resend-verify" in record.message) sendEnded.set(true)
            }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("okhttp3.OkHttpClient").addHandler(httpLog)
        verify.performClick()
        idleUntil { sendEnded.get() }
        // The handler is removed so it stops listening once this wait is over.
        Logger.getLogger("okhttp3.OkHttpClient").removeHandler(httpLog)
        // Only digits are compared, so the recorded number matches however it was formatted;
        // "775-555-0199" filters to "7755550199".
        assertTrue(SdkTestEnv.server.sentPhoneCodes.keys.any { it.filter(Char::isDigit) == "7755550199" })
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PhoneVerification"))

        val input = activity.findViewById<VerificationCodeInputView>(R.id.input_display)
        input.requestFocus() // as a tap on it does
        // Three digits then Enter submits an incomplete code, which the dialog answers with its
        // incomplete-code error.
        input.setInputDigits("123")
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val incomplete = activity.getString(R.string.sge_error_incomplete_verification_code)
        idleUntil { texts(activity.window.decorView).contains(incomplete) }
        assertTrue(texts(activity.window.decorView).contains(incomplete))

        // The last code the server recorded is the one from the app's own send, which replaced the
        // earlier one.
        val sent = SdkTestEnv.server.sentPhoneCodes.values.last()
        fun submit(code: String) {
            input.requestFocus()
            input.setInputDigits(code)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        }
        // Picks a code sure to differ from the sent one: "111111" only when the sent code is
        // "000000", otherwise "000000".
        submit(if (sent == "000000") "111111" else "000000")
        idleUntil { texts(activity.window.decorView).contains("The verification code is not valid") }
        // A wrong code leaves the verification dialog open.
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PhoneVerification"))
        submit(sent)
        idleUntil { activity.supportFragmentManager.findFragmentByTag("PhoneVerification") == null }
        // The right code closes the dialog, and the form then shows continue in place of verify.
        assertTrue(activity.findViewById<View>(R.id.continue_button).isShown && !activity.findViewById<View>(R.id.verify).isShown)
    }
}
