/*
 * Routes API errors to UI receivers through a fixed fallback chain. Each error is first offered to
 * interceptors looked up by its category and parameter. If none claims it, it tries a parameter
 * receiver within the error's category, then the category receiver, then the receiver for its
 * error code, then the general receiver. Receivers are kept in hash maps keyed by category,
 * parameter and code. Every registered receiver is cleared before new errors are shown.
 */
package com.galrotro.android.ui.error;

import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.error.ApiErrorInterceptor;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.model.error.ApiErrorCategory;
import com.galrotro.api.model.error.ApiErrorParameter;
import com.galrotro.api.model.error.CheckoutApiErrorMessageType;
import com.galrotro.api.model.error.ErrorCode;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * {@link ApiErrorController} is the place where you configure how to handle and *receive* errors from the API.
 *
 * Intercepting happens before receiving.
 *
 * Terminology:
 * "parameter" - arbitrary, but intended to be used here as individual form fields
 * "category" - a high level grouping of errors
 * "code" - a specific error code
 *
 * At the very basic of basics level - you pass it a number of error receivers, and it sends your errors to the right receiver
 * At most, you can "chain" the error receivers in this order
 *  parameter = > category => error code => general
 *
 * This means, if you have a parameter receiver that handles the error, itll stop it there, etc.
 *
 * Note that Interceptors can also be registered; an interceptor that handles an error stops it from reaching any receiver.
 */
public class ApiErrorController implements ApiErrorReceiver {

    private final String tag;
    private final Logger logger;
    /**
     * Two-level lookup, first by category and then by parameter within that category; a parameter
     * receiver is reached only when both match the error.
     */
    private final Map<ApiErrorCategory, Map<ApiErrorParameter, ApiErrorReceiver>> parameterizedReceivers;
    private final Map<ApiErrorCategory, ApiErrorReceiver> categoryReceivers;
    private final Map<ErrorCode, ApiErrorReceiver> codeReceivers;

    private final InterceptorRegistry errorInterceptors;

    /**
     * The last step of the chain. It may stay null, in which case unhandled errors are only
     * logged.
     */
    private ApiErrorReceiver generalApiErrorReceiver;

    public ApiErrorController(String logTag, Logger logger) {
        tag = logTag;

        this.logger = logger;

        parameterizedReceivers = new HashMap<>();
        categoryReceivers = new HashMap<>();
        codeReceivers = new HashMap<>();

        errorInterceptors = new InterceptorRegistry();
    }

    /**
     * As an example, you can setup a [parameter receiver] with a parameter set for say the CCNumber text edit box,
     * with category receiver of the whole form usage
     */
    public void setParameterizedReceiver(
            ApiErrorCategory category,
            ApiErrorParameter messageParameter,
            TextInputLayout errorInputLayout,
            TextView focusableTarget
    ) {
        // Wraps the layout and focus target in a TextInputLayoutErrorReceiver, which turns on the
        // layout's error display as soon as it is built.
        setParameterizedReceiver(
                category,
                messageParameter,
                new TextInputLayoutErrorReceiver(errorInputLayout, focusableTarget)
        );
    }

    public void setParameterizedReceiver(ApiErrorCategory category, ApiErrorParameter param, ApiErrorReceiver receiver) {
        // Replaces any earlier receiver for the same category and parameter; the category's inner
        // map is created on first use.
        getCategory(category).put(param, receiver);
    }

    public void setCategoryGeneralReceiver(ApiErrorCategory category, ApiErrorReceiver receiver) {
        categoryReceivers.put(category, receiver);
    }

    public void setCodeReceiver(ApiErrorReceiver receiver, ErrorCode errorCode) {
        // A later call for the same code replaces the earlier receiver.
        codeReceivers.put(errorCode, receiver);
    }

    public void setCodeReceiver(ApiErrorReceiver receiver, ErrorCode... errorCode) {
        // Maps each code to the same receiver. Because resetError walks the map's values, a
        // receiver registered under three codes has resetError called three times.
        for (ErrorCode code : errorCode) {
            codeReceivers.put(code, receiver);
        }
    }

    public void setGeneralReceiver(ApiErrorReceiver receiver) {
        this.generalApiErrorReceiver = receiver;
    }

    /**
     * Registers an interceptor that gets the first chance to handle matching errors, before any receiver.
     */
    public void registerErrorInterceptor(ApiErrorCategory category, ApiErrorParameter apiErrorParameter, ApiErrorInterceptor interceptor) {
        errorInterceptors.register(category, apiErrorParameter, interceptor);
    }

    public void showErrors(Collection<ApiError> errors) {
        // Clears every receiver once, then shows each error in turn, so several errors from one
        // collection stay visible together; calling showError for each would clear the previous
        // one every time. A null collection leaves everything cleared, and null entries are
        // skipped.
        resetError();

        if (errors == null) {
            logger.w(
                    tag,
                    "showErrors() called with a null error collection! ignoring, but could be a problem!"
            );

            return;
        }

        for (ApiError e : errors) {
            if (e == null) {
                logger.w(
                        tag,
                        "showErrors() collection contained a null error! ignoring, but could be a problem!"
                );

                continue;
            }

            showErrorPrivate(e);
        }
    }

    @Override
    public void showError(ApiError e) {
        // Clears earlier errors first, so afterwards only this error is shown; a null error just
        // clears.
        resetError();

        if (e == null) {
            logger.w(
                    tag,
                    "showError() called with a null error! ignoring, but could be a problem!"
            );

            return;
        }

        showErrorPrivate(e);
    }

    private void showErrorPrivate(ApiError e) {
        // For example, an error with category C and parameter P goes to the receiver stored under
        // C and then P. If C has a map without P, or no map at all, the error drops to
        // showCategoryError. An error without a parameter goes straight to showCategoryError, even
        // if its category has parameter receivers.
        if (intercepted(e)) {
            return;
        }

        if (e.getParameter() != null) {
            Map<ApiErrorParameter, ApiErrorReceiver> errorCategory = parameterizedReceivers.get(e.getCategory());

            if (errorCategory != null) {
                ApiErrorReceiver errorReceiver = errorCategory.get(e.getParameter());

                if (errorReceiver != null) {
                    logger.d(
                            tag,
                            String.format(
                                    "Showing error (%s) to receiver (%s)",
                                    e,
                                    errorReceiver
                            )
                    );

                    errorReceiver.showError(e);
                } else {
                    logger.w(
                            tag,
                            String.format(
                                    "No receiver for parameterized error (%s), will fall back to category error receiver",
                                    e
                            )
                    );

                    showCategoryError(e);
                }
            } else {
                logger.i(
                        tag,
                        String.format(
                                "No receiver set up for category (%s), will fall back to category error receiver",
                                e
                        )
                );

                showCategoryError(e);
            }
        } else {
            showCategoryError(e);
        }
    }

    private boolean intercepted(ApiError e) {
        List<ApiErrorInterceptor> interceptors;

        // Picks one lookup by which keys the error has. With both keys it uses get, with only a
        // parameter getByParameter, with only a category getByCategory, and with neither there are
        // no interceptors. Interceptors run in list order, and the first whose onApiError returns
        // true stops the rest and the whole receiver chain; if none does, the error goes on to the
        // receivers.
        if (e.getCategory() != null && e.getParameter() != null) {
            interceptors = errorInterceptors.get(e.getCategory(), e.getParameter());
        } else if (e.getParameter() != null) {
            interceptors = errorInterceptors.getByParameter(e.getParameter());
        } else if (e.getCategory() != null) {
            interceptors = errorInterceptors.getByCategory(e.getCategory());
        } else {
            interceptors = null;
        }

        if (interceptors != null && !interceptors.isEmpty()) {
            for (ApiErrorInterceptor interceptor : interceptors) {
                if (interceptor.onApiError(e)) {
                    return true;
                }
            }
        }

        return false;
    }

    private void showCategoryError(ApiError e) {
        // An error whose category has no receiver falls through to the code receivers.
        ApiErrorReceiver catReceiver = categoryReceivers.get(e.getCategory());

        if (catReceiver != null) {
            logger.d(
                    tag,
                    String.format(
                            "Sending category error (%s) to receiver (%s)",
                            e,
                            catReceiver
                    )
            );

            catReceiver.showError(e);
        } else {
            logger.w(
                    tag,
                    String.format(
                            "Failed to show category error (%s) due to lack of receiver, will fall back to code error receiver",
                            e
                    )
            );

            showCodeError(e);
        }
    }

    private void showCodeError(ApiError e) {
        // Falls through to the general receiver when the error code has no receiver.
        ApiErrorReceiver codeReceiver = codeReceivers.get(e.getErrorCode());

        if (codeReceiver != null) {
            logger.d(
                    tag,
                    String.format(
                            "Sending code error (%s) to receiver (%s)",
                            e,
                            codeReceiver
                    )
            );

            codeReceiver.showError(e);
        } else {
            logger.w(
                    tag,
                    String.format(
                            "Failed to show category error (%s) due to lack of receiver, will fall back to general error receiver",
                            e
                    )
            );

            showGeneralError(e);
        }
    }

    private void showGeneralError(ApiError e) {
        // With no general receiver the error is only logged and nothing is shown.
        if (generalApiErrorReceiver != null) {
            generalApiErrorReceiver.showError(e);
        } else {
            logger.w(
                    tag,
                    String.format(
                            "Failed to show general error (%s) due to lack of receiver",
                            e
                    )
            );
        }
    }

    @Override
    public void resetError() {
        // Clears every registered receiver, not only those that showed an error, so each receiver
        // must accept resetError without an earlier showError.
        for (Map<ApiErrorParameter, ApiErrorReceiver> value : parameterizedReceivers.values()) {
            for (ApiErrorReceiver errorReceiver : value.values()) {
                errorReceiver.resetError();
            }
        }

        for (ApiErrorReceiver aCategory : categoryReceivers.values()) {
            aCategory.resetError();
        }

        for (ApiErrorReceiver aCategory : codeReceivers.values()) {
            aCategory.resetError();
        }

        if (generalApiErrorReceiver != null) {
            generalApiErrorReceiver.resetError();
        }
    }

    private Map<ApiErrorParameter, ApiErrorReceiver> getCategory(ApiErrorCategory category) {
        // Returns the category's parameter map, first creating and storing an empty one if absent,
        // so setParameterizedReceiver can put into it directly.
        Map<ApiErrorParameter, ApiErrorReceiver> rtn = parameterizedReceivers.get(category);

        if (rtn == null) {
            rtn = new HashMap<>();
            parameterizedReceivers.put(category, rtn);
        }

        return rtn;
    }

    static String getErrorMessageByType(ApiError m, CheckoutApiErrorMessageType type) {
        // Picks the message variant a receiver asked for. Any other constant of the type falls
        // through to getMessage, and a null type throws NullPointerException at the switch.
        switch (type) {
            case VERBOSE_MESSAGE:
                return m.getVerboseMessageOrMessageIfEmpty();
            case SHORT_MESSAGE:
                return m.getShortMessageOrMessageIfEmpty();
            case HINT_MESSAGE:
                return m.getHintMessageOrMessageIfEmpty();
        }

        return m.getMessage();
    }

}
