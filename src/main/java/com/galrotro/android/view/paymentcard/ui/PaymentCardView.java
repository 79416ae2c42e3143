/*
 * A horizontal row of three EditTexts built by addInput, with widths weighted 3, 1.2 and 1. Each
 * input forwards its text changes to textChangedListener and its focus changes to
 * focusChangedListener, and the index of the field picks the callback. getPaymentCard strips the
 * number to digits and checks the three fields in order, throwing for the first one that is
 * missing or invalid. setPaymentCardInfo fills the fields from a stored card, and
 * peekLastCardNumber tells that masked text apart from typed input.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.galrotro.android.view.paymentcard.model.PaymentCardType;
import com.galrotro.android.view.paymentcard.ui.internal.Luhn;
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.OnImeNextListener;
import com.galrotro.android.view.paymentcard.util.PaymentEntryField;
import com.galrotro.android.view.paymentcard.util.Utils;

import java.util.Calendar;

/**
 * Card entry in one row: number, expiration (MM/YY) and verification code. getPaymentCard reads
 * and checks the three; setPaymentCardInfo shows a stored card by its last four digits.
 */
public class PaymentCardView extends LinearLayout {

    /** The entered card. Months are 1-12 and years have four digits. */
    public static class PaymentCard {
        public final String cardNumber;
        public final PaymentCardType cardType;
        public final Integer expirationMonth;
        public final Integer expirationYear;
        public final String verification;
        public final String postalCode;

        public PaymentCard(String cardNumber, PaymentCardType cardType, Integer expirationMonth, Integer expirationYear,
                           String verification, String postalCode) {
            this.cardNumber = cardNumber;
            this.cardType = cardType;
            this.expirationMonth = expirationMonth;
            this.expirationYear = expirationYear;
            this.verification = verification;
            this.postalCode = postalCode;
        }
    }

    /** Text and focus changes of each input. */
    public interface PaymentCardTextUpdateListener {
        void beforeCardNumberTextChanged(String text);
        void afterCardNumberTextChanged(String text);
        void onCardNumberTextFocusChanged(boolean hasFocus);
        void beforeCardPostalCodeChanged(String text);
        void afterCardPostalCodeChanged(String text);
        void onCardPostalCodeFocusChanged(boolean hasFocus);
        void beforeCardExpirationChanged(String text);
        void afterCardExpirationChanged(String text);
        void onCardExpirationFocusChanged(boolean hasFocus);
        void beforeCardVerificationChanged(String text);
        void afterCardVerificationChanged(String text);
        void onCardVerificationFocusChanged(boolean hasFocus);
    }

    /**
     * The index addInput's listeners use to pick the callback for their field; any value other
     * than NUMBER or EXPIRATION is treated as the verification code.
     */
    private static final int NUMBER = 0, EXPIRATION = 1, VERIFICATION = 2;

    private final EditText number;
    private final EditText expiration;
    private final EditText verification;
    /** The masked number shown by setPaymentCardInfo; not a number the user entered. */
    private String shownStoredNumber;
    private PaymentCardTextUpdateListener textChangedListener;
    /**
     * Kept apart from textChangedListener, so text events and focus events may go to different
     * objects or both to one.
     */
    private PaymentCardTextUpdateListener focusChangedListener;
    private OnImeNextListener onImeNextListener;

    public PaymentCardView(Context context) {
        this(context, null);
    }

    public PaymentCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Each maximum fits its hint: 19 characters is four groups of four digits with three
        // spaces, and 5 is MM/YY.
        number = addInput(context, "1234 5678 9012 3456", 19, 3f, NUMBER);
        expiration = addInput(context, "MM/YY", 5, 1.2f, EXPIRATION);
        verification = addInput(context, "CVV", 4, 1f, VERIFICATION);
        verification.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // The handler returns false when the action is not next, when no listener is set, or when
        // the listener declines, and then the default handling of the action runs.
        verification.setOnEditorActionListener((v, actionId, event) ->
                actionId == EditorInfo.IME_ACTION_NEXT && onImeNextListener != null && onImeNextListener.onImeNext(this));
    }

    private EditText addInput(Context context, String hint, int maxLength, float weight, final int which) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setInputType(which == EXPIRATION ? InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE
                : InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        input.setMaxLines(1);
        input.setBackground(null);
        input.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // With no listener set the watcher does nothing. A listener set later needs no
                // re-registration, because the field is read on each call.
                if (textChangedListener == null) return;
                if (which == NUMBER) textChangedListener.beforeCardNumberTextChanged(s.toString());
                else if (which == EXPIRATION) textChangedListener.beforeCardExpirationChanged(s.toString());
                else textChangedListener.beforeCardVerificationChanged(s.toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener == null) return;
                if (which == NUMBER) textChangedListener.afterCardNumberTextChanged(s.toString());
                else if (which == EXPIRATION) textChangedListener.afterCardExpirationChanged(s.toString());
                else textChangedListener.afterCardVerificationChanged(s.toString());
            }
        });
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusChangedListener == null) return;
            if (which == NUMBER) focusChangedListener.onCardNumberTextFocusChanged(hasFocus);
            else if (which == EXPIRATION) focusChangedListener.onCardExpirationFocusChanged(hasFocus);
            else focusChangedListener.onCardVerificationFocusChanged(hasFocus);
        });
        // Zero width with a weight splits the row's width 3 : 1.2 : 1, so the number takes 3/5.2,
        // about 58%.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return input;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // LinearLayout does not pass the enabled state on to its children, so each input is set
        // here.
        super.setEnabled(enabled);
        number.setEnabled(enabled);
        expiration.setEnabled(enabled);
        verification.setEnabled(enabled);
    }

    @Override
    public boolean requestFocus(int direction, android.graphics.Rect previouslyFocusedRect) {
        // Focus requested on the row, from any direction, lands on the card number input.
        return number.requestFocus(direction, previouslyFocusedRect);
    }

    /** Shows a stored card: its last four digits and its expiration. */
    public void setPaymentCardInfo(PaymentCardType cardType, String lastFourDigits, int expirationMonth, int expirationYear) {
        // Kept so peekLastCardNumber can recognize this exact text; a null lastFourDigits shows
        // the mask alone.
        shownStoredNumber = "•••• " + (lastFourDigits == null ? "" : lastFourDigits);
        number.setText(shownStoredNumber);
        // Month 3 and year 2027 show as 03/27.
        expiration.setText(String.format("%02d/%02d", expirationMonth, expirationYear % 100));
        // The hint names the code as the card type calls it; with no type it reads CVV.
        verification.setHint(cardType != null ? getContext().getString(cardType.verificationNameResource) : "CVV");
    }

    /** The card number the user typed, or null while the view shows a stored card. */
    public String peekLastCardNumber() {
        String text = number.getText().toString();
        // Any edit of the masked text makes it user input again, returned stripped to digits.
        return text.equals(shownStoredNumber) ? null : digits(text);
    }

    public PaymentCard getPaymentCard() throws MissingPaymentEntryException, InvalidPaymentEntryException {
        String cardNumber = digits(number.getText().toString());
        // Fields are checked as number, expiration, verification, so the exception names the first
        // failing one. The number also has to come first because its type sets the code length
        // that is checked last.
        if (Utils.isEmpty(cardNumber)) throw new MissingPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        PaymentCardType type = PaymentCardType.getBasicCardType(cardNumber);
        // The digits must give a known type, match that type's full pattern and pass Luhn.check;
        // failing any one of these is reported as invalid, not missing.
        if (type == null || !type.strongPattern.matcher(cardNumber).matches() || !Luhn.check(cardNumber)) {
            throw new InvalidPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        }

        String exp = expiration.getText().toString().trim();
        if (exp.isEmpty()) throw new MissingPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        // One or two month digits, a slash and two year digits: 3/27 and 03/27 pass, 03/2027 does
        // not.
        if (!exp.matches("\\d{1,2}/\\d{2}")) throw new InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        int month = Integer.parseInt(exp.substring(0, exp.indexOf('/')));
        // Two-digit years are read as 20YY, so 27 is 2027.
        int year = 2000 + Integer.parseInt(exp.substring(exp.indexOf('/') + 1));
        Calendar now = Calendar.getInstance();
        // Counts months from year zero. Calendar.MONTH runs from 0, so the entered month is
        // lowered by one below to match.
        int thisMonth = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH);
        // The current month still counts: in March 2027, 3/27 gives 2027*12+2, equal to thisMonth,
        // and is accepted, while 2/27 is rejected. Month 0 or 13 is rejected whatever the year.
        if (month < 1 || month > 12 || year * 12 + month - 1 < thisMonth) {
            throw new InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        }

        String code = verification.getText().toString().trim();
        if (code.isEmpty()) throw new MissingPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        // The required length comes from the card type found above, and the code must be all
        // digits.
        if (code.length() != type.verificationLength || !code.matches("\\d+")) {
            throw new InvalidPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        }
        return new PaymentCard(cardNumber, type, month, year, code, null);
    }

    public void setOnImeNextListener(OnImeNextListener listener) {
        onImeNextListener = listener;
    }

    public void setTextChangedListener(PaymentCardTextUpdateListener listener) {
        textChangedListener = listener;
    }

    public void setTextFocusChangedListener(PaymentCardTextUpdateListener listener) {
        focusChangedListener = listener;
    }

    private static String digits(String text) {
        // Drops every non-digit, so "4111 1111" gives "41111111". Text with no digits gives an
        // empty result, which getPaymentCard reports as missing.
        return text.replaceAll("[^0-9]", "");
    }
}
