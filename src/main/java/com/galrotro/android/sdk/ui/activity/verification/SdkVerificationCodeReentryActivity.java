/*
 * Asks the user to re-enter a card verification code. The screen shows the card icon, the last
 * four digits and an optional error, all read from the starting intent. Submitting by the purchase
 * button or the keyboard Go action checks the input. A blank entry shows an error that names the
 * card's code. A non-blank entry is returned with RESULT_OK in a result extra and the screen
 * finishes. Cancel finishes without setting a result. The error label expands and collapses with
 * an animation, and any edit to the field collapses it.
 */
package com.galrotro.android.sdk.ui.activity.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrotro.android.common.NoopTextWatcher;
import com.galrotro.android.sdk.payment.util.SdkCardUtils;
import com.galrotro.android.sdk.ui.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.KeyboardUtils;
import com.galrotro.android.ui.utilities.PurchaseUtils;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.api.model.checkout.PaymentMethodCardType;

public class SdkVerificationCodeReentryActivity extends AppCompatActivity {

    ViewGroup layoutRoot;

    GalroTroTextView verificationMessage;

    GalroTroTextView lastFour;

    GalroTroEditText verificationCode;

    TextView errorText;

    GalroTroButton cancelButton;

    GalroTroButton purchaseButton;

    private PaymentMethodCardType cardType;

    private String lastFourDigits;

    private String errorMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 marks a missing extra, and then cardType stays null and is passed as null to
        // SdkCardUtils and PurchaseUtils. Otherwise the int is used as an ordinal, so 2 selects
        // PaymentMethodCardType.values()[2].
        final int paymentMethodCardType = getIntent().getIntExtra(".extras.PaymentMethodCardType", -1);
        if (paymentMethodCardType != -1) {
            cardType = PaymentMethodCardType.values()[paymentMethodCardType];
        }

        lastFourDigits = getIntent().getStringExtra(".extras.PaymentMethodLastFourDigits");
        // This can be null. showError treats null or empty as no error and collapses the label.
        errorMessage = getIntent().getStringExtra("com.galrotro.android.extraKeys.VERIFICATION_ERROR");

        setContentView(R.layout.sge_sdk_verification_code_reentry);

        // The views are looked up after setContentView and before setUpVerifyCard, which uses
        // every one of them.
        layoutRoot = findViewById(R.id.layout_root);
        verificationMessage = findViewById(R.id.verification_message);
        lastFour = findViewById(R.id.last_four);
        verificationCode = findViewById(R.id.verification_code);
        errorText = findViewById(R.id.error_text);
        cancelButton = findViewById(R.id.cancel_button);
        purchaseButton = findViewById(R.id.purchase_button);

        setUpVerifyCard();
    }

    /**
     * Binds the card details, the verification code hint, any initial error and the input listeners.
     */
    private void setUpVerifyCard() {
        // This name of the card's code is used in the prompt, the field hint and the blank-input
        // error.
        final String verificationCodeName = getString(SdkCardUtils.getVerificationCodeNameStringResource(cardType));
        final String enterCodeMessage = getString(R.string.sge_checkout_verification_code_reentry_text, verificationCodeName);

        DrawableUtil.attachScaledDrawableLeft(lastFour, PurchaseUtils.getCardDrawableResourceSquare(cardType));
        lastFour.setText(lastFourDigits);
        verificationMessage.setText(enterCodeMessage);
        verificationCode.setHint(verificationCodeName);
        purchaseButton.setText(getString(R.string.sge_checkout_verification_code_reentry_purchase));
        // The error passed in the intent is shown at start. Its display waits until the layout has
        // been measured.
        showError(errorMessage);

        // null is the cancel signal in onVerificationEntered, kept apart from an empty string,
        // which means blank input.
        cancelButton.setOnClickListener(
                view -> onVerificationEntered(null)
        );
        purchaseButton.setOnClickListener(
                view -> onVerificationEntered(verificationCode.getText().toString())
        );

        // The Go action submits like the purchase button. Other actions return false so their
        // default handling goes on.
        verificationCode.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO) {
                onVerificationEntered(view.getText().toString());
                return true;
            }

            return false;
        });

        // The error collapses on every text change, so the user sees it only until they start
        // correcting the code.
        verificationCode.addTextChangedListener(new NoopTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);

                // hide the error if they try to change it
                hideError();
            }
        });
    }

    /**
     * There are three outcomes: null cancels, an empty string shows the blank error, and anything
     * else is returned. TextUtils.isEmpty is false for "  ", so a whitespace-only code is returned
     * as entered.
     */
    private void onVerificationEntered(String verificationCode) {
        if (verificationCode == null) {
            cancel();
        } else if (TextUtils.isEmpty(verificationCode)) {
            final String verificationCodeName = getString(SdkCardUtils.getVerificationCodeNameStringResource(cardType));
            showError(getString(R.string.sge_checkout_error_cvv_blank, verificationCodeName));

        } else {
            purchase(verificationCode);
        }
    }

    /**
     * No setResult is called here, so the caller receives RESULT_CANCELED with no data.
     */
    private void cancel() {
        finish();
    }

    /**
     * The entered code goes back to the caller under the VERIFICATION_CODE extra, together with
     * RESULT_OK.
     */
    private void purchase(String verificationCode) {
        Intent intent = new Intent();
        intent.putExtra("com.galrotro.android.extraKeys.VERIFICATION_CODE", verificationCode);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        // Cancel and purchase both end here, so the soft keyboard for the code field is hidden on
        // every exit.
        KeyboardUtils.hideKeyboard(verificationCode);

        super.finish();
    }

    private void showError(String errorMessage) {
        // This is deferred until layoutRoot is laid out, because the expand animation takes
        // layoutRoot's width, which is 0 before layout.
        ViewUtils.runWhenLaidOut(layoutRoot, () -> {
            if (TextUtils.isEmpty(errorMessage)) {
                hideError();
            } else {
                errorText.setText(errorMessage);
                AnimationUtils.animateExpandHeight(errorText, layoutRoot.getWidth(), null);
            }
        });
    }

    private void hideError() {
        // This is called on each text change and for an empty error message.
        AnimationUtils.animateCollapseHeight(errorText, null);
    }
}
