/*
 * Subscriber whose error handler passes the Throwable and the error-body class to
 * GalroTroGsonUtils.delegateException with itself as the delegate, so the subclass's
 * ApiErrorDelegate methods receive the classified error. Exceptions from delegation or from
 * EndSubscriber.error are logged rather than rethrown, so onError still goes on to call onEnd.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.gson.ApiErrorDelegate;
import com.galrotro.android.gson.GalroTroGsonUtils;
import com.galrotro.api.model.error.ApiErrorClass;
import com.galrotro.api.model.error.ApiErrorProvider;

/**
 * Routes errors through GalroTroGsonUtils to this subscriber's own ApiErrorDelegate callbacks.
 */
public abstract class ApiSubscriber<T, ErrorBodyEB extends ApiErrorProvider<ErrorTypeE>, ErrorTypeE extends ApiErrorClass> extends EndSubscriber<T> implements ApiErrorDelegate<ErrorBodyEB, ErrorTypeE> {

  private static final String TAG = "ApiSubscriber";

  /**
   * The class the error response body is parsed into.
   */
  Class<? extends ErrorBodyEB> errorClass;
  private final Logger logger;

  public ApiSubscriber(
          Class<? extends ErrorBodyEB> errorClass, Logger logger) {
    this.errorClass = errorClass;
    this.logger = logger;
  }

  @Override
  public void onEnd() {
  }

  @Override
  public final void error(Throwable e) {
    try {
      GalroTroGsonUtils.delegateException(e, errorClass, this);
    } catch (RuntimeException ex) {
      logger.e(TAG, "Exception delegating exception " + e.getMessage(), ex);
    }

    try {
      super.error(e);
    } catch (RuntimeException ex) {
      logger.e(TAG, "Exception propagating onEnd() after exception " + e.getMessage(), ex);
    }
  }
}
