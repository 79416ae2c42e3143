/*
 * Builds a billing address form from a server response, with one input per response field, and
 * returns the entries as checked BillingDetails. createUiFromResponse or onRestoreInstanceState
 * stores the response and prefill, then createUi detaches the field views, reuses or inflates a
 * view model for each field, configures it by type, applies prefill and notifies the listener. The
 * fieldViewModels list is shared state across rebuilds: all models except State and Zip are kept,
 * so their text and watchers persist. Regex text watchers and the country and state dropdown
 * adapters show errors while the user types, and address() runs the checks again before
 * converting. registerForErrors, address and focusAppropriateView act only on view models that
 * already exist, so the form must be built before they are called.
 */
package com.galrotro.android.payment.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import arrow.core.Either
import arrow.core.Option
import arrow.core.getOrElse
import arrow.core.toOption

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.common.NoopTextWatcher
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFailedRegexException
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.InvalidBillingEntryException
import com.galrotro.android.payment.MissingBillingEntryException
import com.galrotro.android.payment.R
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.initializeCustomView
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.utilities.stringRes
import com.galrotro.android.ui.view.MaxWidthLinearLayout
import com.galrotro.android.ui.widgets.GalroTroAutoCompleteTextView
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorCategory
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.api.model.response.BillingInfoResponse.Companion.BillingInfoField

import io.mironov.smuggler.AutoParcelable

import java.util.regex.Pattern

/**
 * A custom view for displaying user billing details.
 */
class BillingAddressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaxWidthLinearLayout(context, attrs, defStyleAttr),
    ApiErrorReceiver {

    /**
     * Must be assigned by the inject call in init before the next line builds ApiErrorController;
     * reading it while unset throws UninitializedPropertyAccessException.
     */
    lateinit var logger: Logger

    /**
     * Default message for invalid entries; each view model and watcher falls back to it when a
     * pattern has no message of its own.
     */
    private val invalidError: String by stringRes(R.string.sg_error_invalid_field)
    /**
     * Used only by onEntryMissing.
     */
    private val requiredError: String by stringRes(R.string.sg_error_required_field)

    /**
     * Routes ApiError parameters to field containers once registerForErrors has mapped them.
     */
    private var apiErrorController: ApiErrorController

    /**
     * Kept in creation order and kept across createUi calls, except that State and Zip entries are
     * dropped on each rebuild and so are inflated fresh.
     */
    private var fieldViewModels: MutableList<BillingFieldViewModel>
    /**
     * Empty until createUiFromResponse or a restored state sets it; kept in State as a nullable.
     */
    private var prefillInformation: Option<BillingDetails>

    /**
     * Last country picked from the dropdown; it starts as null, so the first pick always reaches
     * listener.onCountryClicked, and createUi never resets it.
     */
    internal var currentCountry: SupportedCountry? = null

    /**
     * Null until a response arrives; while it is null, createUi only detaches fields and applies
     * prefill.
     */
    private var billingResponse: BillingInfoResponse? = null
    var listener: Listener? = null

    init {
        orientation = VERTICAL
        // inject runs only when initializeCustomView returns non-null, and logger must be set by
        // then.
        initializeCustomView(R.layout.sge_view_billing_address)?.inject(this)
        apiErrorController = ApiErrorController(TAG, logger)
        fieldViewModels = mutableListOf()
        prefillInformation = Option.empty()
    }

    /**
     * Both arguments are stored before building, so a later save and restore can rebuild the same
     * form.
     */
    fun createUiFromResponse(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>) {
        this.billingResponse = response
        this.prefillInformation = prefillInformation

        createUi()
    }

    /**
     * The cast assumes the state came from onSaveInstanceState; the fields are set before createUi
     * so that it rebuilds from the saved response and prefill.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        val billingInfoState = state as State

        this.billingResponse = billingInfoState.billingInfoResponse
        this.prefillInformation = billingInfoState.prefillInformation.toOption()

        // The base class gets only its own nested state, not the State wrapper.
        super.onRestoreInstanceState(billingInfoState.superState)
        createUi()
    }

    /**
     * Only the response, the prefill and the base state are saved; the Option is stored as a
     * nullable and turned back into an Option on restore.
     */
    override fun onSaveInstanceState(): Parcelable =
        State(
            billingInfoResponse = billingResponse,
            prefillInformation = prefillInformation.orNull(),
            superState = super.onSaveInstanceState()
        )

    /**
     * Order: detach the old views, create or reuse a view model per response field and configure
     * it by name, adapt the zip keyboard to the country, apply prefill, then notify the listener.
     * Running it again is expected; reused view models keep their text and are added again in
     * response order.
     */
    private fun createUi() {
        removeAllPreviouslyShownFields()
        // With no response, no fields are added, but prefill still runs over the view models left
        // in the list.
        billingResponse?.let { billingResponse ->
            billingResponse.fields.forEach { field ->
                val fieldViewModel = createBillingFieldViewModel(field)
                // Each response field gets a view model and a view even when its name matches no
                // branch; such a name is typed as Zip by toBillingEntryFieldType.
                when {
                    field.name == BillingEntryFieldType.FirstName.name ||
                        field.name == BillingEntryFieldType.LastName.name -> {
                        addNameFields(fieldViewModel)
                    }
                    field.name == BillingEntryFieldType.Country.name -> {
                        // Passes the response's country, which must equal the value of one country
                        // option.
                        addCountryField(fieldViewModel, billingResponse.country)
                    }
                    field.name == BillingEntryFieldType.Address1.name -> {
                        addAddress1Field(fieldViewModel)
                    }
                    field.name == BillingEntryFieldType.Address2.name -> {
                        addAddress2Field(fieldViewModel)
                    }
                    field.name == BillingEntryFieldType.City.name -> {
                        addCityField(fieldViewModel)
                    }
                    field.name == BillingEntryFieldType.State.name -> {
                        // The field label becomes the dropdown's hint.
                        addStateField(fieldViewModel, field.label)
                    }
                    field.name == BillingEntryFieldType.Zip.name -> {
                        addZipCodeField(fieldViewModel)
                    }
                }
            }

            // Only countries that SupportedCountry recognises change the zip keyboard, and only
            // the first Zip view model, which is inflated fresh on each rebuild.
            SupportedCountry.matching(billingResponse.country)?.let { supportedCountry ->
                fieldViewModels.firstOrNull { it.type == BillingEntryFieldType.Zip }?.let { viewModel ->
                    viewModel.textField?.apply {
                        // Canada gets capitalised text input; any other supported country gets
                        // number input.
                        inputType = if (supportedCountry == SupportedCountry.CANADA) {
                            InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                        } else {
                            InputType.TYPE_CLASS_NUMBER
                        }
                        // Set after inputType: setKeyListener also applies the listener's own
                        // number input type and limits typing to digits and '-', e.g.
                        // "12345-6789".
                        if (supportedCountry == SupportedCountry.USA) keyListener = usZipKeyListener
                    }
                }
            }
        }

        // Null when there is no prefill; each setTextIfNotNull then leaves its field as it is.
        val prefill = prefillInformation.orNull()

        // Prefill also overwrites reused fields, so after a rebuild typed text is replaced
        // wherever the prefill has a value.
        fieldViewModels.forEach { viewModel ->
            when (viewModel.type) {
                BillingEntryFieldType.FirstName -> viewModel.textField.setTextIfNotNull(prefill?.firstName)
                BillingEntryFieldType.LastName -> viewModel.textField.setTextIfNotNull(prefill?.lastName)
                BillingEntryFieldType.Country -> viewModel.textField.setTextIfNotNull(prefill?.country)
                BillingEntryFieldType.Address1 -> viewModel.textField.setTextIfNotNull(prefill?.address1)
                BillingEntryFieldType.Address2 -> viewModel.textField.setTextIfNotNull(prefill?.address2)
                BillingEntryFieldType.City -> viewModel.textField.setTextIfNotNull(prefill?.city)
                BillingEntryFieldType.State -> viewModel.textField.setTextIfNotNull(prefill?.state)
                BillingEntryFieldType.Zip -> viewModel.textField.setTextIfNotNull(prefill?.zip)
            }
        }

        // Runs after every rebuild, including the one done on restore.
        listener?.onUiCreated()
    }

    /**
     * Reuse is keyed on field.name. Only a newly created model is passed to
     * attachAnalyticsListener and added to the list, so listener must be set first to see the
     * initial fields.
     */
    private fun createBillingFieldViewModel(field: BillingInfoField): BillingFieldViewModel {
        val fieldType = field.toBillingEntryFieldType()
        val fieldResId = fieldType.viewIdRes
        // A view with the type's id that is already in the hierarchy is used instead of inflating
        // one and is not added again; detached views are not found, so reused models are added
        // back.
        val existingView = findViewById<View?>(fieldResId)
        val isNew = existingView == null
        // reuse the view model if one was already made for this field, otherwise create it
        val viewModel = fieldViewModels.firstOrNull { it.field.name == field.name }
            ?: BillingFieldViewModel(
                field,
                existingView ?: LayoutInflater.from(context).inflate(fieldType.layoutRes, this, false),
                invalidError
            ).also { billingFieldViewModel ->
                listener?.attachAnalyticsListener(billingFieldViewModel.textField, billingFieldViewModel.type)
                fieldViewModels.add(billingFieldViewModel)
            }
        // Appends, so views appear in the order the response lists its fields.
        if (isNew) addView(viewModel.view)
        return viewModel
    }

    /**
     * Only parameters mapped by registerForErrors reach a field.
     */
    override fun showError(error: ApiError) = apiErrorController.showError(error)

    override fun resetError() = apiErrorController.resetError()

    /**
     * Detaches every field view but keeps most view models for createBillingFieldViewModel to
     * reuse; the State and Zip models are dropped, so their adapter, input type and key listener
     * are set up from scratch.
     */
    private fun removeAllPreviouslyShownFields() {
        fieldViewModels.forEach { removeView(it.view) }
        // Uses the private remove(predicate) extension below, which drops only the first match.
        fieldViewModels.remove { it.type == BillingEntryFieldType.State }
        fieldViewModels.remove { it.type == BillingEntryFieldType.Zip }
    }

    /**
     * Name fields carry their hint on the TextInputLayout, which is also made visible.
     */
    private fun addNameFields(fieldViewModel: BillingFieldViewModel) {
        // On a reused field this replaces the earlier watcher.
        fieldViewModel.addRegexValidation()
        fieldViewModel.errorContainer.apply {
            hint = fieldViewModel.field.label
            visibility = View.VISIBLE
        }
        fieldViewModel.textField.apply {
            // Setting the current text again makes the watcher that was just attached check it at
            // once.
            setText(text)
        }
    }

    private fun addCountryField(fieldViewModel: BillingFieldViewModel, country: String?) {
        // The cast throws unless the country layout provides this widget type.
        val countryView = fieldViewModel.textField as GalroTroAutoCompleteTextView
        val billingEntryField = fieldViewModel.field
        // The field must carry options, and one option value must equal country, since the label
        // lookup below takes element [0] of the matches and throws when there are none.
        val options = billingEntryField.options!!

        // Set Country to match the passed in value
        countryView.setText(options.filter { it.value == country }[0].label)

        // Apply the field's options for rendering.
        countryView.setAdapter(
            CountryFieldAdapter(
                options = options,
                createViewHolder = {
                    CountryViewHolder(
                        parent = it,
                        onClick = { country, label ->
                            countryView.dismissDropDown()
                            countryView.setTextWithoutFiltering(label)

                            if (currentCountry != country) {
                                // Recorded so that picking the same country again does not notify.
                                currentCountry = country
                                // Passes the supported country's ISO code, not the option label.
                                listener?.onCountryClicked(country.countryIsoCode)
                            }
                        }
                    )
                }
            )
        )

        // Focus opens the list unless it is already open; CountryFieldAdapter ignores typed text,
        // so the list always shows every option.
        countryView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus && !countryView.isPopupShowing) {
                countryView.showDropDown()
            }
        }
        // A click opens the list even when the field already has focus.
        countryView.setOnClickListener { countryView.showDropDown() }
    }

    /**
     * Gets a regex watcher, a hint on the text field and the same text set again so the current
     * text is checked right away.
     */
    private fun addAddress1Field(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.addRegexValidation()
        fieldViewModel.textField.apply {
            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Same setup as Address1.
     */
    private fun addAddress2Field(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.addRegexValidation()
        fieldViewModel.textField.apply {
            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Same setup as Address1.
     */
    private fun addCityField(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.addRegexValidation()
        fieldViewModel.textField.apply {
            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    private fun addStateField(fieldViewModel: BillingFieldViewModel, hint: String?) {
        val errorContainer = fieldViewModel.errorContainer
        val stateView = fieldViewModel.textField as GalroTroAutoCompleteTextView
        stateView.setHint(hint)

        // The state field must carry options.
        val options = fieldViewModel.field.options!!

        // Errors come from two paths: the adapter reports its filter result through
        // onFilteringComplete, and the text watcher below reads the count; both set invalidError
        // when no option matches.
        stateView.setAdapter(
            StateFieldAdapter(
                options = options,
                onFilteringComplete = { isValid ->
                    if (isValid) {
                        errorContainer.error = null
                    } else {
                        errorContainer.error = invalidError
                    }
                },
                createViewHolder = {
                    StateViewHolder(
                        parent = it,
                        clickDelegate = { label ->
                            stateView.dismissDropDown()
                            stateView.setTextWithoutFiltering(label)
                        }
                    )
                }
            )
        )

        // Unlike the country field, the list opens on focus only while the text is blank.
        stateView.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    if (stateView.text == null || stateView.text.isNullOrBlank()) {
                        if (!stateView.isPopupShowing) {
                            stateView.showDropDown()
                        }
                    }
                }
            }
        }

        stateView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (stateView.text == null || stateView.text.isNullOrBlank()) {
                    stateView.showDropDown()
                }
            }
        })

        // Reads the adapter count from the last published filter; filtering runs asynchronously,
        // so publishResults may set the error again afterwards.
        stateView.addTextChangedListener(object : NoopTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                if (stateView.adapter?.count == 0) {
                    errorContainer.error = invalidError
                } else {
                    errorContainer.error = null
                }
            }
        })

        // Setting the text again runs the watcher and the filter once against the current text,
        // which sets the initial error state.
        stateView.setText(stateView.text)
    }

    /**
     * Same setup as Address1; its input type and key listener are adjusted later in createUi.
     */
    private fun addZipCodeField(fieldViewModel: BillingFieldViewModel) {
        fieldViewModel.addRegexValidation()
        fieldViewModel.textField.apply {
            hint = fieldViewModel.field.label
            setText(text)
        }
    }

    /**
     * Call it after the form is built, because models created later are not registered. Name
     * fields register under PAYMENT whatever category is given.
     */
    fun registerForErrors(category: ApiErrorCategory) {
        fieldViewModels.forEach { fieldViewModel ->
            apiErrorController.setParameterizedReceiver(
                fieldViewModel.toApiErrorCategory(category),
                fieldViewModel.toApiErrorParameter(),
                fieldViewModel.errorContainer,
                fieldViewModel.textField
            )
        }
    }

    /**
     * Checks view models in list order and returns the first failure as Left: a blank required
     * field gives Missing, a required option field whose dropdown has no matches gives Invalid,
     * and a failed regex gives FailedRegex. Only when all pass is Right built from the current
     * text.
     */
    fun address(): Either<Throwable, BillingDetails> {
        fieldViewModels.forEach { viewModel ->

            if (viewModel.field.required) {
                // Whitespace-only text such as "  " counts as missing.
                if (viewModel.textField.text == null || viewModel.textField.text.isBlank()) {
                    return Either.left(MissingBillingEntryException(viewModel.type))
                }

                // True for fields that have options and use an autocomplete view, i.e. country and
                // state.
                val hasOptions = !viewModel.field.options.isNullOrEmpty()
                if (hasOptions && viewModel.textField is AutoCompleteTextView) {
                    val adapter = (viewModel.textField as AutoCompleteTextView).adapter
                    // A count of zero means the last filter matched nothing; the country adapter
                    // always reports all of its options.
                    if (adapter.count == 0) {
                        // the user started typing something that set the dropdown to have no matching options,
                        // but didn't select an option before we tried submitting.
                        return Either.left(InvalidBillingEntryException(viewModel.type))
                    }
                }
            }

            // Only fields whose tag holds a BillingFieldTextWatcher are checked, and others pass.
            // The check also runs for optional fields and for empty text.
            val regexError = (viewModel.textField.tag as? BillingFieldTextWatcher)
                ?.matchesRegexAndErrorMessage(viewModel.textField.text.toString())

            if (regexError == null || regexError.first) {
                return@forEach
            }

            // Uses the failing pattern's own message, or invalidError when it has none.
            return Either.left(
                BillingEntryFailedRegexException(
                    type = viewModel.type,
                    errorMessage = regexError.second.getOrElse { invalidError }
                )
            )
        }

        // State and country are turned from labels back into option values.
        return Either.right(
            fieldViewModels.toBillingDetails()
        )
    }

    /**
     * Clears only the container errors; watchers set them again on the next text change.
     */
    fun clearErrors() {
        fieldViewModels.forEach {
            it.errorContainer.error = null
        }
    }

    /**
     * Shows invalidError through showErrorMessage.
     */
    fun onEntryInvalid(type: BillingEntryFieldType) {
        showErrorMessage(type, invalidError)
    }

    /**
     * Shows requiredError through showErrorMessage.
     */
    fun onEntryMissing(type: BillingEntryFieldType) {
        showErrorMessage(type, requiredError)
    }

    /**
     * Shows the caller's message through showErrorMessage.
     */
    fun onFailedRegex(type: BillingEntryFieldType, message: String) {
        showErrorMessage(type, message)
    }

    /**
     * Targets the first view model of the type, and does nothing if the form has none. It focuses
     * the field and opens the keyboard so the error is visible.
     */
    private fun showErrorMessage(type: BillingEntryFieldType, message: String) {
        fieldViewModels.firstOrNull { it.type == type }?.let { fieldViewModel ->
            fieldViewModel.errorContainer.error = message
            fieldViewModel.textField.requestFocus()
            KeyboardUtils.showKeyboard(fieldViewModel.textField)
        }
    }

    /**
     * Picks the first blank field among first name and last name, and otherwise Address1. A
     * missing first-name field counts as unset, so the null view is chosen and nothing gets focus.
     */
    fun focusAppropriateView() {
        val firstName = fieldViewModels.firstOrNull { it.type == BillingEntryFieldType.FirstName }?.textField
        val isFirstNameUnset = firstName?.text == null || firstName.text.isBlank()

        val lastName = fieldViewModels.firstOrNull { it.type == BillingEntryFieldType.LastName }?.textField
        val isLastNameUnset = lastName?.text == null || lastName.text.isBlank()

        val address1 = fieldViewModels.firstOrNull { it.type == BillingEntryFieldType.Address1 }?.textField

        val view: EditText? = when {
            isFirstNameUnset -> firstName
            isLastNameUnset -> lastName
            else -> address1
        }

        view?.apply {
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    companion object {

        /**
         * Host callbacks: the ISO code on a new country pick, a call after each createUi, and one
         * call per newly created field text view.
         */
        interface Listener {
            fun onCountryClicked(isoCode: String)
            fun onUiCreated()
            fun attachAnalyticsListener(textField: EditText, type: BillingEntryFieldType)
        }

        private val TAG = this::class.java.simpleName

        /**
         * A single instance shared by every view; it accepts digits and a hyphen only.
         */
        private val usZipKeyListener = object : NumberKeyListener() {
            override fun getAcceptedChars(): CharArray = charArrayOf(
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '-'
            )

            override fun getInputType(): Int = InputType.TYPE_CLASS_NUMBER
        }

        /**
         * Any name other than the seven listed maps to Zip.
         */
        fun BillingInfoField.toBillingEntryFieldType() = when (this.name) {
            BillingEntryFieldType.FirstName.name -> BillingEntryFieldType.FirstName
            BillingEntryFieldType.LastName.name -> BillingEntryFieldType.LastName
            BillingEntryFieldType.Country.name -> BillingEntryFieldType.Country
            BillingEntryFieldType.Address1.name -> BillingEntryFieldType.Address1
            BillingEntryFieldType.Address2.name -> BillingEntryFieldType.Address2
            BillingEntryFieldType.City.name -> BillingEntryFieldType.City
            BillingEntryFieldType.State.name -> BillingEntryFieldType.State
            else -> BillingEntryFieldType.Zip
        }

        /**
         * A null value keeps the existing text, while an empty string clears it.
         */
        private fun TextView.setTextIfNotNull(text: String?) {
            text?.apply {
                setText(this)
            }
        }

        /**
         * Types missing from the list stay null. State and Country map the shown label to the
         * option value, e.g. label "Ontario" with value "ON" gives "ON", and no label match gives
         * null. Both need options. Country is passed last.
         */
        fun List<BillingFieldViewModel>.toBillingDetails(): BillingDetails {
            var firstName: String? = null
            var lastName: String? = null
            var country: String? = null
            var address1: String? = null
            var address2: String? = null
            var city: String? = null
            var state: String? = null
            var zip: String? = null

            forEach { viewModel ->
                when (viewModel.type) {
                    BillingEntryFieldType.FirstName -> firstName = viewModel.textField.text.toString()
                    BillingEntryFieldType.LastName -> lastName = viewModel.textField.text.toString()
                    BillingEntryFieldType.Address1 -> address1 = viewModel.textField.text.toString()
                    BillingEntryFieldType.Address2 -> address2 = viewModel.textField.text.toString()
                    BillingEntryFieldType.City -> city = viewModel.textField.text.toString()
                    BillingEntryFieldType.State -> state = viewModel
                        .field
                        .options!!
                        .firstOrNull { it.label == viewModel.textField.text.toString() }
                        ?.value
                    BillingEntryFieldType.Zip -> zip = viewModel.textField.text.toString()
                    BillingEntryFieldType.Country -> country = viewModel
                        .field
                        .options!!
                        .firstOrNull { it.label == viewModel.textField.text.toString() }
                        ?.value
                }
            }

            return BillingDetails(
                firstName,
                lastName,
                address1,
                address2,
                city,
                state,
                zip,
                country
            )
        }

        /**
         * Sets the text without triggering the adapter's filtering. On older platform
         * versions the adapter is detached while the text changes and attached again afterwards.
         */
        internal fun GalroTroAutoCompleteTextView.setTextWithoutFiltering(text: String) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // The cast needs the adapter to be one of the option adapters below.
                val adapter = this.adapter as BillingInfoFieldOptionAdapter<*>
                this.setAdapter(null)
                this.setText(text)
                this.setAdapter(adapter)
            } else {
                this.setText(text, false)
            }
        }

        /**
         * Removes only the first match, found by the data class's equals.
         */
        private fun MutableList<BillingFieldViewModel>.remove(
            predicate: (BillingFieldViewModel) -> Boolean
        ) {
            val viewModel = firstOrNull(predicate)
            if (viewModel != null) {
                remove(viewModel)
            }
        }

        /**
         * Pairs a response field with its inflated view; type and child views are resolved lazily
         * by the type's resource ids on first access.
         */
        data class BillingFieldViewModel(
            val field: BillingInfoField,
            val view: View,
            private val defaultErrorMessage: String
        ) {
            val type: BillingEntryFieldType by lazy { field.toBillingEntryFieldType() }
            val errorContainer: TextInputLayout by lazy { view.findViewById<TextInputLayout>(type.containerRes) }
            val textField: EditText by lazy { view.findViewById<EditText>(type.textRes) }

            /**
             * Adds regex handling to the text view
             */
            fun addRegexValidation() {
                // Null validators return at once and leave any existing watcher in place;
                // otherwise only REGEXP validators are kept, and the list may be empty.
                val patternList = field.validators?.filter {
                    it.type == BillingInfoField.Companion.BillingInfoFieldValidator.Companion.BillingInfoFieldValidatorType.REGEXP
                } ?: return

                // The tag holds the single active watcher; removing the old one keeps watchers
                // from stacking on reused fields, and any other tag object fails the cast.
                textField.tag?.let { textField.removeTextChangedListener(it as BillingFieldTextWatcher) }

                val tag = BillingFieldTextWatcher(patternList, errorContainer, defaultErrorMessage)
                // address() reads the watcher back from this tag.
                textField.tag = tag
                textField.addTextChangedListener(tag)
            }

            /**
             * Server error parameter that registerForErrors routes to this field.
             */
            fun toApiErrorParameter() = when (type) {
                BillingEntryFieldType.FirstName -> ApiErrorParameter.FIRST_NAME
                BillingEntryFieldType.LastName -> ApiErrorParameter.LAST_NAME
                BillingEntryFieldType.Address1 -> ApiErrorParameter.ADDRESS1
                BillingEntryFieldType.Address2 -> ApiErrorParameter.ADDRESS2
                BillingEntryFieldType.City -> ApiErrorParameter.CITY
                BillingEntryFieldType.State -> ApiErrorParameter.STATE
                BillingEntryFieldType.Zip -> ApiErrorParameter.POSTAL_CODE
                BillingEntryFieldType.Country -> ApiErrorParameter.COUNTRY
            }

            /**
             * Name fields always use PAYMENT; every other field uses the caller's category.
             */
            fun toApiErrorCategory(category: ApiErrorCategory): ApiErrorCategory = when (type) {
                BillingEntryFieldType.FirstName -> ApiErrorCategory.PAYMENT
                BillingEntryFieldType.LastName -> ApiErrorCategory.PAYMENT
                else -> category
            }
        }

        /**
         * Checks the text on each change and writes an error to the container; address() also
         * calls it directly.
         */
        class BillingFieldTextWatcher(
            validators: List<BillingInfoField.Companion.BillingInfoFieldValidator>,
            private val container: TextInputLayout,
            private val defaultErrorMessage: String
        ) : NoopTextWatcher() {

            /**
             * Patterns are compiled once per watcher, each paired with its optional message.
             */
            private val patternsAndErrors: List<Pair<Pattern, Option<String>>> = validators.map {
                val pattern = Pattern.compile(it.data.java)
                pattern to Option(it.errorMessage)
            }

            /**
             * Empty text clears the error, so an empty field shows no error while typing.
             */
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString()
                if (text == null || text.isEmpty()) {
                    container.error = null
                    return
                }

                val (doesRegexMatch, errorMessage) = matchesRegexAndErrorMessage(text)
                if (doesRegexMatch) {
                    container.error = null
                } else {
                    container.error = errorMessage.getOrElse { defaultErrorMessage }
                }
            }

            /**
             * Passes if any pattern matches. The fold keeps the first match; until then each step
             * replaces the result with the current pattern's outcome and message. Patterns A
             * (message "a") and B (none): input matching only B gives (false, "a") then (true,
             * none) and passes; input matching neither ends as (false, none), so the caller falls
             * back to the default. An empty list gives (false, none).
             */
            fun matchesRegexAndErrorMessage(input: String): Pair<Boolean, Option<String>> {
                return patternsAndErrors.fold(false to Option.empty<String>()) { acc, (pattern, errorMessageOption) ->
                    if (acc.first) {
                        acc
                    } else {
                        pattern.matcher(input).matches() to errorMessageOption
                    }
                }
            }
        }

        /**
         * Shares view creation between the field and its dropdown; subclasses supply items, count
         * and filter.
         */
        abstract class BillingInfoFieldOptionAdapter<T : BillingInfoFieldOptionViewHolder>(
            private val createViewHolder: (ViewGroup) -> T
        ) : BaseAdapter(), Filterable {

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
                getViewInternal(position, convertView, parent)

            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
                getViewInternal(position, convertView, parent)

            private fun getViewInternal(position: Int, convertView: View?, parent: ViewGroup): View {
                val view: View
                val holder: BillingInfoFieldOptionViewHolder
                // Recycling: the holder lives in the item view's tag, so a reused convertView must
                // have been made here.
                if (convertView == null) {
                    holder = createViewHolder.invoke(parent)
                    view = holder.itemView
                    holder.itemView.tag = holder
                } else {
                    view = convertView
                    holder = convertView.tag as BillingInfoFieldOptionViewHolder
                }

                // Binding happens through the holder's option setter, which updates its text.
                holder.option = getItem(position) as BillingInfoField.Companion.BillingInfoFieldOption
                return view
            }

            /**
             * Positions act as ids.
             */
            override fun getItemId(position: Int) = position.toLong()
        }

        abstract class BillingInfoFieldOptionViewHolder(
            view: View
        ) : RecyclerView.ViewHolder(view) {
            abstract var option: BillingInfoField.Companion.BillingInfoFieldOption?
        }

        /**
         * Its filter returns every option whatever is typed.
         */
        class CountryFieldAdapter(
            private val options: List<BillingInfoField.Companion.BillingInfoFieldOption>,
            createViewHolder: (ViewGroup) -> CountryViewHolder
        ) : BillingInfoFieldOptionAdapter<CountryViewHolder>(createViewHolder) {
            override fun getItem(position: Int) = options[position]

            override fun getCount() = options.size

            override fun getFilter(): Filter = object : Filter() {
                // The constraint is ignored.
                override fun performFiltering(constraint: CharSequence): FilterResults {
                    return FilterResults().apply {
                        values = options
                        count = options.size
                    }
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    if (results?.values == null) {
                        return
                    }

                    notifyDataSetChanged()
                }
            }
        }

        class CountryViewHolder(
            parent: ViewGroup,
            private val onClick: (SupportedCountry, String) -> Unit
        ) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sge_item_layout_billing_address_country, parent, false)
        ) {

            private val country: GalroTroTextView = itemView.findViewById(R.id.sge_item_country)
            override var option: BillingInfoField.Companion.BillingInfoFieldOption? = null
                set(value) {
                    field = value
                    country.text = value?.label
                }

            init {
                itemView.setOnClickListener {
                    // Clicks on options whose value SupportedCountry does not recognise are
                    // ignored; an option must be bound first.
                    SupportedCountry.matching(option!!.value)?.let { country ->
                        onClick.invoke(country, option!!.label)
                    }
                }
            }
        }

        /**
         * Filters state options by the typed text and reports whether any matched.
         */
        class StateFieldAdapter(
            private val options: List<BillingInfoField.Companion.BillingInfoFieldOption>,
            private val onFilteringComplete: (Boolean) -> Unit,
            createViewHolder: (ViewGroup) -> StateViewHolder
        ) : BillingInfoFieldOptionAdapter<StateViewHolder>(createViewHolder) {

            /**
             * Starts with all options and is replaced by each published filter result.
             */
            private var filteredOptions: List<BillingInfoField.Companion.BillingInfoFieldOption> = options

            override fun getItem(position: Int) = filteredOptions[position]

            override fun getCount() = filteredOptions.size

            override fun getFilter(): Filter = object : Filter() {

                override fun performFiltering(constraint: CharSequence): FilterResults {
                    return FilterResults().apply {
                        val filtered = when {
                            // Empty text keeps all options; otherwise a case-insensitive substring
                            // of label or shortLabel matches, e.g. "ew" matches label "New York"
                            // and "ny" matches shortLabel "NY".
                            constraint.isEmpty() -> options
                            else -> options.filter {
                                it.label.contains(constraint, ignoreCase = true) ||
                                    it.shortLabel.contains(constraint, ignoreCase = true)
                            }
                        }

                        values = filtered
                        count = filtered.size
                    }
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // True when results are absent or non-empty; false only for zero matches,
                    // which the view shows as invalidError.
                    onFilteringComplete(
                        results == null || results.count != 0
                    )

                    // Without values the previous filtered list stays.
                    if (results?.values == null) {
                        return
                    }

                    @Suppress("UNCHECKED_CAST")
                    filteredOptions = results.values as List<BillingInfoField.Companion.BillingInfoFieldOption>
                    notifyDataSetChanged()
                }
            }
        }

        class StateViewHolder(
            parent: ViewGroup,
            private val clickDelegate: (String) -> Unit
        ) : BillingInfoFieldOptionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.sge_item_layout_billing_address_state, parent, false)
        ) {

            private val state = itemView.findViewById<GalroTroTextView>(R.id.sge_item_state)
            private val stateAbbr = itemView.findViewById<GalroTroTextView>(R.id.sge_item_state_abbrev)
            override var option: BillingInfoField.Companion.BillingInfoFieldOption? = null
                set(value) {
                    field = value
                    state.text = value?.label
                    stateAbbr.text = value?.shortLabel
                }

            init {
                // Passes the label, which toBillingDetails later maps back to the option value.
                itemView.setOnClickListener { clickDelegate(option!!.label) }
            }
        }

        /**
         * Saved form state: the response, the prefill and the base view state;
         * BillingAddressViewStateCreator reads it back.
         */
        @SuppressLint("ParcelCreator")
        data class State(
            val billingInfoResponse: BillingInfoResponse?,
            val prefillInformation: BillingDetails?,
            val superState: Parcelable
        ) : AutoParcelable
    }
}
