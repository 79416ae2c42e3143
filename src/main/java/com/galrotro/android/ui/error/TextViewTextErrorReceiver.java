/*
 * Shows an API error in a TextView using the chosen message type, makes the view visible and
 * focuses it. Resetting hides the view with GONE, so it takes no layout space.
 */
package com.galrotro.android.ui.error;

import android.view.View;
import android.widget.TextView;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.CheckoutApiErrorMessageType;

public class TextViewTextErrorReceiver implements ApiErrorReceiver {

    private final CheckoutApiErrorMessageType messageType;
    private final TextView view;

    public TextViewTextErrorReceiver(CheckoutApiErrorMessageType type, TextView view) {
        this.messageType = type;
        this.view = view;

        // In touch mode, requestFocus in showError only succeeds on a view that is focusable in
        // touch mode.
        view.setFocusableInTouchMode(true);
    }

    @Override
    public void showError(ApiError e) {
        view.setText(ApiErrorController.getErrorMessageByType(e, messageType));
        view.setVisibility(View.VISIBLE);
        view.requestFocus();
    }

    @Override
    public void resetError() {
        view.setVisibility(View.GONE);
    }

}
