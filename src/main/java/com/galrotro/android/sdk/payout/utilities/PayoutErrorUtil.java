/*
 * Turns an InvalidPayoutEntryException into an ApiError with status 400. The exception's error
 * type picks a localized long message and a short message from resources. Its field picks an error
 * category and a parameter from two lookup tables, which the static initializer builds once. A
 * Context is needed only to resolve the strings, and the tables are shared and read-only after
 * class loading.
 */
package com.galrotro.android.sdk.payout.utilities;

import android.content.Context;

import com.galrotro.android.sdk.payout.InvalidPayoutEntryException;
import com.galrotro.android.sdk.payout.PayoutEntryErrorType;
import com.galrotro.android.sdk.payout.PayoutEntryField;
import com.galrotro.android.sdk.payout.R;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Helper to map invalid payout entry exceptions to API errors.
 */
public class PayoutErrorUtil {
    /**
     * Gives the error category for each entry field; address, name, birth date, phone and email
     * fields all count as IDENTITY, and a field with no entry resolves to null.
     */
    private static final Map<PayoutEntryField, ApiErrorCategory> CATEGORY_LOOKUP;
    /**
     * Gives the API parameter that a field's error is attached to. GENERAL has no entry here, so a
     * general error gets a category but a null parameter.
     */
    private static final Map<PayoutEntryField, ApiErrorParameter> PARAMETER_LOOKUP;

    static {
        Map<PayoutEntryField, ApiErrorCategory> categoryLookup = new HashMap<>();
        categoryLookup.put(PayoutEntryField.ADDRESS1, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.ADDRESS2, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.CITY, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.STATE, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.POSTAL_CODE, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.FIRST_NAME, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.LAST_NAME, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.DATE_OF_BIRTH, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.PHONE, ApiErrorCategory.IDENTITY);
        categoryLookup.put(PayoutEntryField.EMAIL, ApiErrorCategory.IDENTITY);

        categoryLookup.put(PayoutEntryField.GENERAL, ApiErrorCategory.GENERAL);

        categoryLookup.put(PayoutEntryField.BANK_ACCOUNT, ApiErrorCategory.BANK);
        categoryLookup.put(PayoutEntryField.BANK_ROUTING, ApiErrorCategory.BANK);

        categoryLookup.put(PayoutEntryField.VENMO_EMAIL, ApiErrorCategory.VENMO);
        categoryLookup.put(PayoutEntryField.VENMO_PHONE, ApiErrorCategory.VENMO);

        // The unmodifiable view makes any later put throw UnsupportedOperationException. Nothing
        // else keeps the builder map, so the table cannot change after this point.
        CATEGORY_LOOKUP = Collections.unmodifiableMap(categoryLookup);

        Map<PayoutEntryField, ApiErrorParameter> parameterLookup = new HashMap<>();
        parameterLookup.put(PayoutEntryField.ADDRESS1, ApiErrorParameter.ADDRESS1);
        parameterLookup.put(PayoutEntryField.ADDRESS2, ApiErrorParameter.ADDRESS2);
        parameterLookup.put(PayoutEntryField.CITY, ApiErrorParameter.CITY);
        parameterLookup.put(PayoutEntryField.STATE, ApiErrorParameter.STATE);
        parameterLookup.put(PayoutEntryField.POSTAL_CODE, ApiErrorParameter.POSTAL_CODE);
        parameterLookup.put(PayoutEntryField.FIRST_NAME, ApiErrorParameter.FIRST_NAME);
        parameterLookup.put(PayoutEntryField.LAST_NAME, ApiErrorParameter.LAST_NAME);
        parameterLookup.put(PayoutEntryField.DATE_OF_BIRTH, ApiErrorParameter.DATE_OF_BIRTH);
        parameterLookup.put(PayoutEntryField.PHONE, ApiErrorParameter.PHONE);
        parameterLookup.put(PayoutEntryField.EMAIL, ApiErrorParameter.EMAIL);

        parameterLookup.put(PayoutEntryField.BANK_ACCOUNT, ApiErrorParameter.BANK_ACCOUNT_NUMBER);
        parameterLookup.put(PayoutEntryField.BANK_ROUTING, ApiErrorParameter.BANK_ROUTING_NUMBER);

        parameterLookup.put(PayoutEntryField.VENMO_EMAIL, ApiErrorParameter.PAYOUT_EMAIL);
        parameterLookup.put(PayoutEntryField.VENMO_PHONE, ApiErrorParameter.PAYOUT_EMAIL);

        PARAMETER_LOOKUP = Collections.unmodifiableMap(parameterLookup);
    }

    /**
     * The short message is also used as the hint, and the category and parameter are looked up by
     * field. For example, a BANK_ROUTING error gets category BANK and parameter
     * BANK_ROUTING_NUMBER. A null type makes the switches throw NullPointerException, while an
     * unmapped or null field leaves the category and parameter null.
     */
    public static ApiError mapToApiError(Context context, InvalidPayoutEntryException exception) {
        String shortMessage = getShortMessage(context, exception.type);
        return new ApiError.Builder(400, getMessage(context, exception.type))
                .setShortMessage(shortMessage)
                .setHintMessage(shortMessage)
                .setCategory(CATEGORY_LOOKUP.get(exception.field))
                .setParameter(PARAMETER_LOOKUP.get(exception.field))
                .build();
    }

    /**
     * Picks the verbose message. Any type other than the three named cases falls through to the
     * required-field text.
     */
    private static String getMessage(Context context, PayoutEntryErrorType errorType) {
        switch (errorType) {
            case INVALID_FIELD:
                return context.getResources().getString(R.string.sge_error_invalid_field_verbose);
            case NO_BANK_OR_VENMO:
                return context.getResources().getString(R.string.sge_error_payout_required);
            case SELECT_ONE:
                return context.getResources().getString(R.string.sge_error_select_one_payout);
            default:
                return context.getResources().getString(R.string.sge_error_required_field_verbose);
        }
    }

    /**
     * Only INVALID_FIELD gets its own short text. Every other type, including NO_BANK_OR_VENMO and
     * SELECT_ONE, yields the same required-field string, so the difference between them shows only
     * in the long message.
     */
    private static String getShortMessage(Context context, PayoutEntryErrorType errorType) {
        switch (errorType) {
            case INVALID_FIELD:
                return context.getResources().getString(R.string.sge_error_invalid_field);
            case NO_BANK_OR_VENMO:
                return context.getResources().getString(R.string.sg_error_required_field);
            case SELECT_ONE:
                return context.getResources().getString(R.string.sg_error_required_field);
            default:
                return context.getResources().getString(R.string.sg_error_required_field);
        }
    }
}
