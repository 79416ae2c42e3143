/*
 * Builds a pagination page where the user enters a bank routing number and account number for
 * payouts. Construction inflates the layout, binds the field views, injects the analytics callback
 * and then wires an error controller. That controller sends bank-parameter API errors to the
 * matching field and uses a general receiver that shows other errors in a shared label. Submitting
 * validates both fields locally and moves the navigator forward only when both pass; populate
 * later copies the sanitized field values into a request builder. A small parcelable state
 * carrying an initial payout method survives the view's save and restore.
 */
package com.galrotro.android.sdk.ui.view.payout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.PayoutMethodFieldType;
import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager;
import com.galrotro.android.sdk.ui.utilities.analytics.payouts.AnalyticsFieldChangedListenerPayoutMethod;
import com.galrotro.android.sdk.util.ChromeTabHelper;
import com.galrotro.android.ui.error.ApiErrorController;
import com.galrotro.android.ui.utilities.InputUtils;
import com.galrotro.android.ui.utilities.InvalidInputException;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.ui.view.pagination.CoordinatorLayoutPage;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.sales.PayoutMethod;

import javax.inject.Inject;

/**
 * Acts as its own ApiErrorReceiver, so callers can hand errors to the page, which forwards them to
 * errorController.
 */
public class PayoutMethodSelectPage extends CoordinatorLayoutPage implements ApiErrorReceiver {
    private final Logger logger;
    GalroTroTextView errorView;
    GalroTroEditText routingNumber;
    GalroTroEditText accountNumber;
    TextInputLayout routingNumberWrap;
    TextInputLayout accountNumberWrap;
    ApiErrorController errorController;
    /**
     * Set by the members injector during init; submitBank and onPageActive still check it for null
     * before use.
     */
    @Inject
    PayoutMethodAnalytics analyticsCallback;
    /**
     * Holds only the data that must survive a save and restore cycle; onRestoreInstanceState
     * replaces it wholesale.
     */
    private PayoutMethodSelectPageState state = new PayoutMethodSelectPageState();

    public PayoutMethodSelectPage(@NonNull Context context, Logger logger) {
        super(context);
        this.logger = logger;
        init();
    }

    private void init() {
        // Views are looked up before anything else, because the error receivers and analytics
        // listeners set up below hold these field references.
        inflate(getContext(), R.layout.sge_view_payout_method_select, this);
        errorView = findViewById(R.id.error);
        routingNumber = findViewById(R.id.routing_number);
        routingNumberWrap = findViewById(R.id.routing_number_wrap);
        accountNumber = findViewById(R.id.account_number);
        accountNumberWrap = findViewById(R.id.account_number_wrap);
        findViewById(R.id.bank_submit).setOnClickListener(this::submitBank);
        findViewById(R.id.payout_faq).setOnClickListener(this::onPayoutFaqClick);
        // setup dagger
        SdkUiComponentManager.getSdkUiComponent().inject(this);
        // Runs after injection, so setupAnalyticsListeners at its end attaches the injected
        // analyticsCallback rather than null.
        initErrorController();
    }

    private void initErrorController() {
        errorController = new ApiErrorController("PayoutMethodSelectPage", logger);
        // BANK-category errors tagged with the routing or account parameter are shown on that
        // field's wrapper and input instead of the shared label.
        errorController.setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ROUTING_NUMBER, routingNumberWrap, routingNumber);
        errorController.setParameterizedReceiver(ApiErrorCategory.BANK, ApiErrorParameter.BANK_ACCOUNT_NUMBER, accountNumberWrap, accountNumber);

        errorController.setGeneralReceiver(new ApiErrorReceiver() {
            @Override
            public void showError(@NonNull ApiError apiError) {
                errorView.setText(apiError.getVerboseMessageOrMessageIfEmpty());
                errorView.setVisibility(VISIBLE);
                errorView.requestFocus();
            }

            @Override
            public void resetError() {
                errorView.setVisibility(GONE);
            }
        });

        setupAnalyticsListeners();
    }

    private void setupAnalyticsListeners() {
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(routingNumber, analyticsCallback, PayoutMethodFieldType.ROUTING_NUMBER);
        AnalyticsFieldChangedListenerPayoutMethod.attachToField(accountNumber, analyticsCallback, PayoutMethodFieldType.ACCOUNT_NUMBER);
    }

    /**
     * Bound to the submit button; the save analytics event fires before validation, so it is sent
     * whether or not the fields pass, and on success the navigator advances to the next page.
     */
    public void submitBank(View v) {
        if (analyticsCallback != null) analyticsCallback.onPayoutBankSave();
        KeyboardUtils.hideKeyboard(accountNumber);
        localValidateBank(navigator::goForward, () -> {
        });
    }

    /**
     * Checks routing number then account number; the first InvalidInputException ends the
     * sequence, so the account number is not checked when the routing number fails, and onSuccess
     * runs only when both pass.
     */
    private void localValidateBank(ValidateSuccess onSuccess, ValidateFailure onFailure) {
        try {
            InputUtils.getAndValidate(routingNumberWrap, routingNumber);
            InputUtils.getAndValidate(accountNumberWrap, accountNumber);
            onSuccess.success();
        } catch (InvalidInputException e) {
            onFailure.failure();
        }
    }

    public void onPayoutFaqClick(View v) {
        ChromeTabHelper.openChromeTab(getContext(), "https://galrotro.com/faq#payouts");
    }

    @Override
    public void onPageActive() {
        KeyboardUtils.hideKeyboard(this);
        if (analyticsCallback != null) {
            analyticsCallback.onPayoutSelectScreen();
            analyticsCallback.onPayoutSelectShow();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Packs the parent view state together with the page state so onRestoreInstanceState can
        // split them apart again.
        return ViewUtils.saveState(super.onSaveInstanceState(), state);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires the Bundle form; the parent state is restored first, then the saved
        // page state replaces the current one.
        final Bundle savedState = (Bundle) state;
        super.onRestoreInstanceState(ViewUtils.getParentState(savedState));
        this.state = (PayoutMethodSelectPageState) ViewUtils.getState(savedState);
    }

    @Override
    public void showError(@NonNull ApiError apiError) {
        errorController.showError(apiError);
    }

    @Override
    public void resetError() {
        errorController.resetError();
    }

    /**
     * Only records the method in the saved state; this call does not prefill the fields.
     */
    public void setInitialData(@Nullable PayoutMethod initialPayoutMethod) {
        state.initialPayoutMethod = initialPayoutMethod;
    }

    /**
     * Values are read from the fields at call time, not captured at submit, so any edit made after
     * submitting is included.
     */
    public void populate(@NonNull PayoutMethodRequestBuilder requestBuilder) {
        requestBuilder.bankAccountNumber(InputUtils.getSanitizedInputValue(accountNumber))
                .bankRoutingNumber(InputUtils.getSanitizedInputValue(routingNumber));
    }

    @Override
    public String getPageTag() {
        // Same tag as the one given to the error controller in initErrorController.
        return "PayoutMethodSelectPage";
    }

    /**
     * Single-method callbacks let localValidateBank take a method reference such as
     * navigator::goForward as its success action.
     */
    private interface ValidateSuccess {
        void success();
    }

    private interface ValidateFailure {
        void failure();
    }

    /**
     * Parcelable holder for the initial payout method; writeToParcel and the Parcel constructor
     * must write and read fields in the same order.
     */
    private static class PayoutMethodSelectPageState implements Parcelable {
        PayoutMethod initialPayoutMethod;

        PayoutMethodSelectPageState() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.initialPayoutMethod, flags);
        }

        PayoutMethodSelectPageState(Parcel in) {
            // Uses PayoutMethod's class loader so the nested parcelable can be recreated on
            // restore.
            this.initialPayoutMethod = in.readParcelable(PayoutMethod.class.getClassLoader());
        }

        /**
         * Required by the Parcelable contract to rebuild the state from a parcel during restore.
         */
        public static final Parcelable.Creator<PayoutMethodSelectPageState> CREATOR = new Parcelable.Creator<PayoutMethodSelectPageState>() {
            @Override
            public PayoutMethodSelectPageState createFromParcel(Parcel source) {
                return new PayoutMethodSelectPageState(source);
            }

            @Override
            public PayoutMethodSelectPageState[] newArray(int size) {
                return new PayoutMethodSelectPageState[size];
            }
        };
    }
}
