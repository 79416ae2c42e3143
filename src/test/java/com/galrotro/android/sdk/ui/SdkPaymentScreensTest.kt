/*
 * Drives SdkPaymentMethodsActivity under Robolectric for a signed-in user: the card list, the add
 * form's checks, picking a seller-fee card past its warning dialog, and each row menu's edit,
 * set-default and delete actions. open() starts the screen and waits until the RecyclerView shows
 * rows, and close() takes it down after each test. rows() measures and lays out the list before
 * reading its children. The add and edit form is a fragment found by tag, and helpers read its
 * fields and TextInputLayout errors, with settle() idling the looper between steps.
 */
package com.galrotro.android.sdk.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.WalletHost
import com.galrotro.android.sdk.SdkTestEnv
import com.galrotro.android.sdk.SdkTestEnv.await
import com.galrotro.android.sdk.SdkTestEnv.idleUntil
import com.galrotro.android.sdk.ui.activity.payment.SdkPaymentMethodsActivity
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment.SelectionMode
import com.galrotro.android.sdk.ui.utilities.SdkIntentFactory
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.api.model.checkout.PaymentMethod
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu

/** The payment methods screen as the app opens it, against the API and card vault stand-ins. */
@RunWith(RobolectricTestRunner::class)
class SdkPaymentScreensTest {

    /**
     * Set only by open(), so close() fails for a test that never opened the screen.
     */
    private lateinit var controller: ActivityController<SdkPaymentMethodsActivity>
    private val activity get() = controller.get()

    /**
     * MANAGEMENT is the default mode. RECOUPMENT is the mode used to pick the seller-fee card.
     */
    private fun open(mode: SelectionMode = SelectionMode.MANAGEMENT) {
        SdkTestEnv.signIn()
        val intent = SdkIntentFactory.getPaymentMethodsIntent(RuntimeEnvironment.getApplication(), mode)
        controller = Robolectric.buildActivity(SdkPaymentMethodsActivity::class.java, intent).setup()
        // The list loads asynchronously, so this waits for at least one row, which relies on the
        // signed-in user already having a card.
        idleUntil { rows().isNotEmpty() }
    }

    @After
    fun close() = controller.pause().stop().destroy().let {}

    private fun rows(): List<SdkPaymentMethodView> {
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // A fixed 1080 by 4000 size gives the RecyclerView room to bind every row these tests
        // create.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Only SdkPaymentMethodView children count, so any other views in the list are skipped.
        return (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<SdkPaymentMethodView>()
    }

    private fun lastFours() = rows().map { it.paymentMethod.lastFourDigits }

    /**
     * Null while the add or edit fragment is not shown. Tests wait for null to know the form has
     * closed.
     */
    private fun form() = activity.supportFragmentManager.findFragmentByTag("PaymentMethodsAddEdit") as SdkPaymentMethodsAddEditFragment?

    private fun field(id: Int) = form()!!.requireView().findViewById<EditText>(id)

    /**
     * The error text of the TextInputLayout wrapper with this id, or null when it has none.
     */
    private fun error(wrapId: Int) = form()!!.requireView().findViewById<TextInputLayout>(wrapId).error?.toString()

    /** Lets the main looper and the fields' filtering settle. */
    private fun settle() = repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

    /**
     * Settling before the click lets the fields' filtering finish. Settling after lets validation
     * and any request run.
     */
    private fun save() {
        settle()
        form()!!.requireView().findViewById<View>(R.id.saveButton).performClick()
        settle()
    }

    /**
     * Opens the row's options, then calls the latest popup menu's click listener directly with the
     * chosen item.
     */
    private fun menu(row: SdkPaymentMethodView, item: Int) {
        row.findViewById<View>(R.id.item_options).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    /** Adds a Mastercard 4444 through the Add form ("Use as default" ticked or not). */
    private fun addMastercard(asDefault: Boolean = false) {
        // The action header opens the Add form.
        activity.findViewById<View>(R.id.action_header).performClick()
        // Waits until the form's view is inflated far enough to contain the ZIP field.
        idleUntil { form()?.view?.findViewById<View>(R.id.sge_zip) != null }
        val card = form()!!.requireView().findViewById<PaymentCardView>(R.id.creditCard)
        // The card view's children are the number, expiry and CVV, in that order.
        listOf("5555 5555 5555 4444", "11/31", "321").forEachIndexed { i, text -> (card.getChildAt(i) as EditText).setText(text) }
        field(R.id.sge_address1).setText("2 Oak St"); field(R.id.sge_city).setText("Reno")
        // The state is typed as "Nevada". The add test shows it is saved as "NV".
        field(R.id.sge_state).setText("Nevada"); field(R.id.sge_zip).setText("89502")
        form()!!.requireView().findViewById<CompoundButton>(R.id.setAsDefault).isChecked = asDefault
        save()
    }

    @Test
    fun addVaultsTheCardWithItsBillingAddressOnceNumberAndZipPassTheChecks() {
        open()
        val before = lastFours()
        activity.findViewById<View>(R.id.action_header).performClick()
        idleUntil { form()?.view?.findViewById<View>(R.id.sge_zip) != null }
        // The first name is prefilled from the signed-in user.
        assertEquals("Ana", field(R.id.sge_first_name).text.toString())
        // Each address field's label shows once, on the field or on its wrapper.
        for (wrap in listOf(R.id.sge_address1_wrap, R.id.sge_address2_wrap, R.id.sge_city_wrap, R.id.sge_state_wrap, R.id.sge_zip_wrap)) {
            val layout = form()!!.requireView().findViewById<TextInputLayout>(wrap)
            // For each field, exactly one of the wrapper's hint and the field's own hint may be
            // non-empty.
            assertEquals(1, listOf(layout.hint, layout.editText!!.hint).count { !it.isNullOrEmpty() })
        }
        // Cancel and Add are two buttons apart.
        val view = form()!!.requireView().apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0); layout(0, 0, 1080, measuredHeight) }
        // Both buttons must have a background, and Cancel's right edge must lie left of Add's left
        // edge.
        val (cancel, add) = listOf(R.id.cancelButton, R.id.saveButton).map { view.findViewById<View>(it) }
        assertTrue(cancel.background != null && add.background != null && cancel.right < add.left)

        val card = form()!!.requireView().findViewById<PaymentCardView>(R.id.creditCard)
        val (number, expiry, cvv) = (0 until 3).map { card.getChildAt(it) as EditText }
        // The number fails the checksum and the ZIP has only 4 digits. The card error is the one
        // asserted first.
        number.setText("4111 1111 1111 1112"); expiry.setText("12/30"); cvv.setText("123")
        field(R.id.sge_address1).setText("1 Main St"); field(R.id.sge_city).setText("Reno")
        field(R.id.sge_state).setText("Nevada"); field(R.id.sge_zip).setText("8950")
        save()
        assertEquals(activity.getString(R.string.sge_error_invalid_card_number), error(R.id.creditCardWrap))

        number.setText("4111 1111 1111 1111")
        save()
        // Once the number passes, the ZIP error is the one shown.
        assertEquals("Enter a 5-digit ZIP code", error(R.id.sge_zip_wrap))

        field(R.id.sge_zip).setText("89501")
        save()
        // With both fixed, the form closes and exactly one row is added, ending in "1111".
        idleUntil { form() == null && lastFours().size == before.size + 1 }
        assertEquals(before + "1111", lastFours())
        val saved = await(SdkTestEnv.component.rxPaymentMethodsStore().list()).last()
        // The saved card carries the billing address, with "Nevada" stored as "NV".
        assertEquals(listOf("Reno", "NV", "89501"), listOf(saved.city, saved.state, saved.postalCode))
    }

    @Test
    fun aCardAddedForTheSellerFeeIsHandedBackOnceTheWarningIsAnswered() {
        // As the sale screen's seller-fee row opens it; Ana's Visa 4242 already is the seller-fee card.
        open(SelectionMode.RECOUPMENT)
        // In RECOUPMENT mode, a successful add shows a warning dialog instead of finishing the
        // screen.
        addMastercard()
        idleUntil { form() == null && ShadowDialog.getLatestDialog()?.isShowing == true }
        assertFalse(activity.isFinishing)

        // Clicking the dialog button found by its "ok, got it" text finishes the screen with the
        // added card as the result.
        WalletHost.click(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.sge_ok_got_it))
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen method comes back in the result intent under this extra key.
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<PaymentMethod>("com.galrotro.android.extraKeys.PAYMENT_METHOD")!!
        assertEquals("4444", chosen.lastFourDigits)
    }

    @Test
    fun rowMenuEditsTheAddressSetsTheDefaultAndDeletes() {
        open()
        val store = SdkTestEnv.component.rxPaymentMethodsStore()
        // Edit is opened from the first row, and the test waits until the form has loaded the
        // existing city.
        menu(rows().first(), R.id.menu_edit)
        idleUntil { form()?.view?.findViewById<EditText>(R.id.sge_city)?.text?.isNotEmpty() == true }
        field(R.id.sge_city).setText("Sparks")
        save()
        idleUntil { form() == null }
        // The first card in the store now has the edited city.
        assertEquals("Sparks", await(store.list()).first().city)
        // Only the edit form closed: the list stays.
        assertFalse(activity.isFinishing)

        // A second card added as the default: the list marks it, and it alone; the first made default again, then delete.
        addMastercard(asDefault = true)
        idleUntil { form() == null && lastFours().contains("4444") }
        // A row counts as marked when its is_default view is visible.
        val marked = { rows().filter { it.findViewById<View>(R.id.is_default).visibility == View.VISIBLE }.map { it.paymentMethod.lastFourDigits } }
        assertEquals(listOf("4444"), marked())

        val added = rows().single { it.paymentMethod.lastFourDigits == "4444" }
        // The options control of the new row shows non-blank text.
        assertTrue(added.findViewById<TextView>(R.id.item_options).text.isNotBlank())
        // Making the first row default again must move the mark to it alone. The test waits until
        // the store's first card is the default.
        menu(rows().first(), R.id.menu_set_as_default)
        idleUntil { await(store.list()).first().isDefault }
        assertEquals(listOf(lastFours().first()), marked())

        // Deleting the Mastercard removes it from both the list and the store.
        menu(rows().single { it.paymentMethod.lastFourDigits == "4444" }, R.id.menu_delete)
        idleUntil { !lastFours().contains("4444") }
        assertTrue(await(store.list()).none { it.lastFourDigits == "4444" })
    }
}
