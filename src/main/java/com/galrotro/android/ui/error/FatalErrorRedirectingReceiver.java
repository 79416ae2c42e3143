/*
 * Splits errors between two receivers by category: FATAL errors go to the fatal receiver, and
 * every other category, including a null one, goes to the non-fatal receiver. resetError is passed
 * on to the non-fatal receiver alone.
 */
package com.galrotro.android.ui.error;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;

public class FatalErrorRedirectingReceiver implements ApiErrorReceiver {

    private final ApiErrorReceiver nonFatalReceiver;
    private final ApiErrorReceiver fatalReceiver;

    public FatalErrorRedirectingReceiver(ApiErrorReceiver nonFatalReceiver, ApiErrorReceiver fatalReceiver) {
        this.nonFatalReceiver = nonFatalReceiver;
        this.fatalReceiver = fatalReceiver;
    }

    @Override
    public void showError(ApiError e) {
        if (e.getCategory() == ApiErrorCategory.FATAL) {
            fatalReceiver.showError(e);
        } else {
            nonFatalReceiver.showError(e);
        }
    }

    @Override
    public void resetError() {
        nonFatalReceiver.resetError();
    }

}
