/*
 * A payout-method form page collects a payee's first and last name, email, date of birth, phone
 * and address, pre-fills them, checks them, and copies them into a PayoutMethodRequestBuilder
 * through populate. The constructor runs init, which inflates the layout, binds the views, wires
 * the listeners, injects analytics and maps API error parameters to fields. When
 * requireVerifiedPhone is set, phone checks fetch the auth user on the api scheduler and compare
 * its verified phone with the typed number on the main thread. onPageActive and onPageInactive
 * must be paired, because the auth-user-update subscription lives in activeSubscriptions until it
 * is cleared.
 */
package com.galrotro.android.sdk.ui.view.payout;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.PayoutMethodFieldType;
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.fragment.payout.SdkPayoutMethodFragment;
import com.galrotro.android.sdk.ui.fragment.payout.SublimePickerFragment;
import com.galrotro.android.sdk.ui.utilities.analytics.payouts.AnalyticsFieldChangedListenerPayoutMethod;
import com.galrotro.android.sdk.ui.view.AddressView;
import com.galrotro.android.ui.error.ApiErrorController;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.view.pagination.CoordinatorLayoutPage;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.SgPhoneNumberUtils;
import com.galrotro.android.utilities.UserUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodAddress;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import static com.galrotro.android.ui.utilities.InputUtils.getAndValidate;
import static com.galrotro.android.ui.utilities.InputUtils.getSanitizedInputValue;
import static com.galrotro.android.utilities.DateHelper.dateFromYearMonthDay;
import static com.galrotro.android.utilities.DateHelper.getDateOfBirth;
import static java.lang.String.format;

/**
 * Also acts as an ApiErrorReceiver, passing each error on to the ApiErrorController built in
 * initErrorController.
 */
public class PayoutMethodInfoEntryPage extends CoordinatorLayoutPage implements ApiErrorReceiver {

    /**
     * Fixed at construction. When false, the phone field is optional, the verify button stays
     * hidden, and checkPhoneInputVerified succeeds at once without calling the auth controller.
     */
    private final boolean requireVerifiedPhone;

    /**
     * Bound by findViewById in init, so the constructor must run init before any other method
     * touches them.
     */
    GalroTroEditText firstName, lastName, email, phoneNumber, dateOfBirth;
    TextInputLayout firstNameWrap, lastNameWrap, emailWrap, phoneNumberWrap, dateOfBirthWrap;
    GalroTroButton verify;
    GalroTroTextView errorView;
    AddressView address;

    /**
     * Sends IDENTITY errors to the field they name, and all other errors to the general receiver
     * that fills errorView.
     */
    ApiErrorController controller;

    /**
     * Package-private so the members injector can assign it; it is set during init before
     * setupAnalyticsListeners reads it.
     */
    @Inject PayoutMethodAnalytics analyticsCallback;

    private final SdkAuthController sdkAuthController;
    /**
     * Holds only the subscription made in onPageActive; clear() unsubscribes it but leaves the
     * composite usable for the next activation.
     */
    private CompositeSubscription activeSubscriptions = new CompositeSubscription();

    private final Logger logger;
    private final RxSchedulerFactory rxSchedulerFactory;

    /**
     * Non-null while a date picker is open; showDateOfBirthPopup returns early in that case so the
     * focus and click listeners cannot open two pickers.
     */
    private SublimePickerFragment dateOfBirthWindow;

    /**
     * May stay null, in which case onVerifyClick does nothing for a valid number.
     */
    private SdkPayoutMethodFragment.SdkPayoutMethodFragmentListener listener;

    public PayoutMethodInfoEntryPage(Context context, Logger logger, SdkAuthController sdkAuthController, RxSchedulerFactory rxSchedulerFactory, boolean requireVerifiedPhone) {
        super(context);
        this.logger = logger;
        this.sdkAuthController = sdkAuthController;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.requireVerifiedPhone = requireVerifiedPhone;
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated views to the page, so the findViewById
        // calls below can find them.
        inflate(context, R.layout.sge_view_payout_method_info_entry, this);

        firstName = findViewById(R.id.first_name);
        firstNameWrap = findViewById(R.id.first_name_wrap);

        lastName = findViewById(R.id.last_name);
        lastNameWrap = findViewById(R.id.last_name_wrap);

        email = findViewById(R.id.email);
        emailWrap = findViewById(R.id.email_wrap);

        dateOfBirth = findViewById(R.id.date_of_birth);
        dateOfBirthWrap = findViewById(R.id.date_of_birth_wrap);

        phoneNumber = findViewById(R.id.phone_number);
        phoneNumberWrap = findViewById(R.id.phone_number_wrap);

        verify = findViewById(R.id.verify);

        address = findViewById(R.id.address);
        errorView = findViewById(R.id.error);

        verify.setOnClickListener(this::onVerifyClick);
        dateOfBirthWrap.setOnClickListener(this::onDateOfBirthClicked);

        findViewById(R.id.continue_button).setOnClickListener(this::onContinueClick);

        // Must come before setupAnalyticsListeners, which passes analyticsCallback to every field
        // listener.
        SdkUiComponentManager.getSdkUiComponent().inject(this);
        address.hideCountry();

        // After every edit, the watcher re-checks verification without showing errors and hides
        // the verify button once the typed number matches the user's verified phone.
        phoneNumber.addTextChangedListener(new PhoneNumberFormattingTextWatcher() {

            @Override
            public synchronized void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                checkPhoneInputVerified(
                        () -> verify.setVisibility(GONE),
                        () -> verify.setVisibility(requireVerifiedPhone ? VISIBLE : GONE),
                        false
                );
            }
        });

        // With no key listener and no long-click menu, the field cannot be typed into or pasted
        // into, so its text only ever comes from the picker or from setGivenData.
        dateOfBirth.setKeyListener(null);
        dateOfBirth.setLongClickable(false);

        // Focus and click both open the picker; the early return in showDateOfBirthPopup stops the
        // second event from opening another one.
        dateOfBirth.setOnFocusChangeListener((view, hasFocus) -> {
            if (view == dateOfBirth && hasFocus) {
                showDateOfBirthPopup();
            }
        });

        dateOfBirth.setOnClickListener(view -> {
            showDateOfBirthPopup();
        });


        if (!requireVerifiedPhone) {
            verify.setVisibility(GONE);
        }


        initErrorController();
        setupAnalyticsListeners();
    }

    private void initErrorController() {
        controller = new ApiErrorController("PayoutMethods", logger);

        // The five address parameters go to the AddressView itself, while the personal fields get
        // both their wrap (to show the error) and their edit text.
        address.registerForCheckoutErrors(ApiErrorCategory.IDENTITY);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS1, address);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.ADDRESS2, address);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.CITY, address);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.STATE, address);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.POSTAL_CODE, address);

        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.DATE_OF_BIRTH, dateOfBirthWrap, dateOfBirth);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.FIRST_NAME, firstNameWrap, firstName);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.LAST_NAME, lastNameWrap, lastName);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.EMAIL, emailWrap, email);
        controller.setParameterizedReceiver(ApiErrorCategory.IDENTITY, ApiErrorParameter.PHONE, phoneNumberWrap, phoneNumber);

        // General errors appear in errorView, which takes focus so the user sees them; resetError
        // hides the view again.
        controller.setGeneralReceiver(new ApiErrorReceiver() {
            @Override
            public void showError(ApiError e) {
                errorView.setText(e.getVerboseMessageOrMessageIfEmpty());
                errorView.setVisibility(VISIBLE);
                errorView.requestFocus();
            }

            @Override
            public void resetError() {
                errorView.setVisibility(GONE);
            }
        });
    }

    /**
     * Each field gets a change listener tagged with its PayoutMethodFieldType; the country field
     * is tracked even though init hides it.
     */
    private void setupAnalyticsListeners() {
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(firstName, analyticsCallback, PayoutMethodFieldType.FIRST_NAME);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(lastName, analyticsCallback, PayoutMethodFieldType.LAST_NAME);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(email, analyticsCallback, PayoutMethodFieldType.EMAIL);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(dateOfBirth, analyticsCallback, PayoutMethodFieldType.DATE_OF_BIRTH);

        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.address1, analyticsCallback, PayoutMethodFieldType.ADDRESS1);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.address2, analyticsCallback, PayoutMethodFieldType.ADDRESS2);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.city, analyticsCallback, PayoutMethodFieldType.CITY);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.state, analyticsCallback, PayoutMethodFieldType.STATE);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.postalCode, analyticsCallback, PayoutMethodFieldType.POSTAL_CODE);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(address.country, analyticsCallback, PayoutMethodFieldType.COUNTRY);
    }

    @Override
    public void showError(ApiError e) {
        controller.showError(e);
    }

    @Override
    public void resetError() {
        controller.resetError();
    }

    /**
     * Validates the phone as required, formats it, and hands the formatted number to the listener
     * to open the verification screen.
     */
    public void onVerifyClick(View view) {
        try {
            // Clears any earlier error first, so a stale message doesn't stay after a valid retry.
            phoneNumberWrap.setError(null);

            String numberText = getFormattedPhoneFromInput(true);

            if (numberText != null) {
                if (listener != null) {
                    listener.onOpenPhoneVerificationScreen(numberText);
                }
            } else {
                phoneNumberWrap.setError(getResources().getString(R.string.sge_provide_valid_phone));
                phoneNumber.requestFocus();
            }
        } catch (InvalidInputException e) {
        }
    }

    /**
     * With throwIfInvalid true, getAndValidate checks the field against its wrap and may throw
     * InvalidInputException; with false, the sanitized text is used without any check. Either way,
     * the result goes through SgPhoneNumberUtils.formatNumber.
     */
    private String getFormattedPhoneFromInput(boolean throwIfInvalid) throws InvalidInputException {
        String numberText;
        if (throwIfInvalid) {
            numberText = getAndValidate(phoneNumberWrap, phoneNumber, true);
        } else {
            numberText = getSanitizedInputValue(phoneNumber);
        }
        return SgPhoneNumberUtils.formatNumber(numberText);
    }

    /**
     * Moves forward only after local validation and, when required, the asynchronous phone check
     * have both succeeded; on failure nothing more is done here.
     */
    public void onContinueClick(View view) {
        localValidate(navigator::goForward, () -> {
        });
    }

    public void onDateOfBirthClicked(View view) {
        showDateOfBirthPopup();
    }

    /**
     * The picker starts on the date already in the field when it parses, otherwise on the latest
     * allowed date of birth, and is limited to the min..max range. The context must be an
     * AppCompatActivity, or the cast throws ClassCastException.
     */
    private void showDateOfBirthPopup() {
        if (dateOfBirthWindow != null) {
            return;
        }
        final Date maxDateOfBirth = DateHelper.getMaxDateOfBirth();
        final Date minDateOfBirth = DateHelper.getMinDateOfBirth();

        final Date dateOfBirthFromText = getDateOfBirthFromText();

        Calendar c;
        if (dateOfBirthFromText != null) {
            c = DateHelper.getCalendarInstance(dateOfBirthFromText);
        } else {
            c = DateHelper.getCalendarInstance(maxDateOfBirth);
        }

        FragmentManager fm = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        dateOfBirthWindow = SublimePickerFragment.create(
                new SublimeOptions()
                        .setDateParams(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
                        .setDateRange(minDateOfBirth.getTime(), maxDateOfBirth.getTime())
                        .setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)
                        .setPickerToShow(SublimeOptions.Picker.DATE_PICKER)
        );

        dateOfBirthWindow.setCallback(new SublimePickerFragment.Callback() {

            // Dismisses the picker and clears the reference, so the next tap can open a new one.
            @Override public void onCanceled() {
                dateOfBirthWindow.dismiss();
                dateOfBirthWindow = null;
            }

            @Override public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                Calendar c = selectedDate.getFirstDate();
                // The bounds are widened to the start of the day after max and the start of the
                // day before min, so any time on a boundary day passes; for example, a pick on the
                // max date at any hour is before the start of the next day.
                if (c.getTime().before(DateHelper.getTomorrowStart(maxDateOfBirth)) && c.getTime().after(DateHelper.getYesterdayStart(minDateOfBirth))) {
                    dateOfBirthWrap.setError(null);
                    // The date is rebuilt from year, month and day and formatted for display, and
                    // getDateOfBirthFromText later parses that text back.
                    dateOfBirth.setText(getDateOfBirth(getContext(), dateFromYearMonthDay(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))));
                } else {
                    String minText = getDateOfBirth(getContext(), minDateOfBirth);
                    String maxText = getDateOfBirth(getContext(), maxDateOfBirth);
                    // Out-of-range picks leave the text unchanged and show the allowed range, with
                    // both ends formatted the same way as the field.
                    dateOfBirthWrap.setError(format(getContext().getString(R.string.sge_error_dob_range_invalid), minText, maxText));
                }

                // Cleared after every selection, whether it is accepted or not, so the guard lets
                // the picker open again.
                dateOfBirthWindow = null;
            }

        });
        dateOfBirthWindow.show(fm, "Datepickerdialog");
    }

    /**
     * Checks the fields in order (first name, last name, email, date of birth, phone, address) and
     * stops at the first InvalidInputException, calling failure. Phone is mandatory only when
     * requireVerifiedPhone is set. If every field passes, the outcome comes from the phone check,
     * possibly later on the main thread.
     */
    private void localValidate(ValidateSuccess success, ValidateFailure failure) {
        try {
            getAndValidate(firstNameWrap, firstName);
            getAndValidate(lastNameWrap, lastName);
            getAndValidate(emailWrap, email);
            getAndValidate(dateOfBirthWrap, dateOfBirth);
            getAndValidate(phoneNumberWrap, phoneNumber, requireVerifiedPhone);
            // Called only for its validation: getAddress throws when the address is invalid, and
            // its return value is discarded.
            address.getAddress();
            checkPhoneInputVerified(success, failure, true);
        } catch (InvalidInputException e) {
            failure.failure();
        }
    }

    /**
     * trueIfShowErrors decides two things: whether the phone is read through getAndValidate (which
     * can throw), and whether the must-verify message is shown and the field focused. A failed
     * auth-user fetch is treated the same as an unverified phone.
     */
    private void checkPhoneInputVerified(final ValidateSuccess success, final ValidateFailure failure, boolean trueIfShowErrors) {
        if (!requireVerifiedPhone) {
            success.success();
            return;
        }

        sdkAuthController.authUser()
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .map(user -> {
                    try {
                        return UserUtils.isVerifiedPhone(user, getFormattedPhoneFromInput(trueIfShowErrors));
                    } catch (InvalidInputException e) {
                        // An input that fails validation can't match a verified phone, so it
                        // counts as unverified instead of breaking the stream.
                        return false;
                    }
                })
                .subscribe(verified -> {
                    if (verified) {
                        phoneNumberWrap.setError(null);
                        success.success();
                    } else {
                        if (trueIfShowErrors) {
                            phoneNumberWrap.setError(getResources().getString(R.string.sge_must_verify_phone));
                            phoneNumber.requestFocus();
                        }
                        failure.failure();
                    }
                }, error -> {
                    if (trueIfShowErrors) {
                        phoneNumberWrap.setError(getResources().getString(R.string.sge_must_verify_phone));
                        phoneNumber.requestFocus();
                    }
                    failure.failure();
                });
    }

    /**
     * An existing method fills every field it carries; with null, only the name and email are
     * taken from the signed-in user.
     */
    public void setInitialData(PayoutMethod method) {
        if (method != null) {
            setGivenData(method);
        } else {
            inferData();
        }
    }

    /**
     * Errors from the auth fetch are ignored, so the fields keep whatever they already held.
     */
    private void inferData() {
        sdkAuthController.authUser()
                .subscribeOn(rxSchedulerFactory.api())
                .observeOn(rxSchedulerFactory.main())
                .subscribe(user -> {
                    firstName.setText(user.firstName);
                    lastName.setText(user.lastName);
                    email.setText(user.email);
                }, e -> {
                });
    }

    private void setGivenData(PayoutMethod method) {
        firstName.setText(method.getFirstName());
        lastName.setText(method.getLastName());
        email.setText(method.getEmail());

        // A missing date gives an empty field, which getDateOfBirthFromText then cannot parse, so
        // the picker opens on the max date.
        dateOfBirth.setText(method.getDateOfBirth() != null ? DateHelper.getDateOfBirth(getContext(), method.getDateOfBirth()) : "");

        PayoutMethodAddress address = method.getAddress();
        if (address != null) {
            // Country is passed as null because init hides the country field.
            this.address.setAddress(address.address1, address.address2, address.city, address.state, address.postalCode, null);
        }
    }

    /**
     * Parses the displayed date text with the context's formatting; showDateOfBirthPopup treats a
     * null result as no date entered.
     */
    private Date getDateOfBirthFromText() {
        String dobString = getSanitizedInputValue(dateOfBirth);
        return DateHelper.getBirthDate(getContext(), dobString);
    }

    /**
     * Name, email and date of birth are always written to the builder. The address fields and
     * phone are written only if getAddress does not throw, and the phone is formatted without
     * validation.
     */
    public void populate(PayoutMethodRequestBuilder builder) {
        builder.firstName(getSanitizedInputValue(firstName))
                .lastName(getSanitizedInputValue(lastName))
                .email(getSanitizedInputValue(email))
                .dateOfBirth(getDateOfBirthFromText());

        try {
            AddressView.Address address = this.address.getAddress();
            builder.address1(address.address1)
                    .address2(address.address2)
                    .city(address.city)
                    .state(address.state)
                    .postalCode(address.postalCode)
                    .phone(getFormattedPhoneFromInput(false));
        } catch (InvalidInputException e) {
        }
    }

    @Override
    public void onPageActive() {
        // Analytics is reported only when a callback was injected.
        if (analyticsCallback != null) { analyticsCallback.onPayoutInfoShow(); }
        // Each non-null user update rewrites the phone field with the user's formatted number. The
        // verify button is hidden when that number is verified or when verification isn't
        // required.
        Subscription subscription = sdkAuthController.authUserUpdates()
                .filter(user -> user != null)
                .doOnNext(authUser -> phoneNumber.setText(SgPhoneNumberUtils.formatNumber(authUser.phoneNumber)))
                .map(authUser -> UserUtils.isVerifiedPhone(authUser, authUser.phoneNumber))
                .subscribe(truthy -> {
                    verify.setVisibility(truthy || !requireVerifiedPhone ? GONE : VISIBLE);
                }, e -> {
                });

        // Tracked so that onPageInactive can stop these updates when the page leaves the screen.
        activeSubscriptions.add(subscription);
    }

    @Override
    public void onPageInactive() {
        activeSubscriptions.clear();
    }

    public void setListener(SdkPayoutMethodFragment.SdkPayoutMethodFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public String getPageTag() {
        // A fixed tag that identifies this page.
        return "PayoutMethodInfoEntryPage";
    }

    /**
     * Used by localValidate and checkPhoneInputVerified, so that callers can pass lambdas or
     * method references such as navigator::goForward.
     */
    private interface ValidateFailure {
        void failure();
    }

    private interface ValidateSuccess {
        void success();
    }
}
