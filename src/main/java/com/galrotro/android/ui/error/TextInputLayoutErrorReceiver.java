/*
 * Shows an API error's plain message as the error text of a TextInputLayout and moves focus to a
 * given target view; resetting clears that text.
 */
package com.galrotro.android.ui.error;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;

public class TextInputLayoutErrorReceiver implements ApiErrorReceiver {

    private final TextInputLayout inputLayout;
    private final View targetView;

    public TextInputLayoutErrorReceiver(TextInputLayout inputLayout, View targetView) {
        this.inputLayout = inputLayout;
        this.targetView = targetView;
        // Turned on once here so later setError calls show their text without more setup.
        this.inputLayout.setErrorEnabled(true);
    }

    @Override
    public void showError(ApiError e) {
        inputLayout.setError(e.getMessage());
        targetView.requestFocus();
    }

    @Override
    public void resetError() {
        inputLayout.setError(null);
    }

}
