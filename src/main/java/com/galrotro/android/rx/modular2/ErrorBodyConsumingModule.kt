package com.galrotro.android.rx.modular2

import com.galrotro.android.rx.modular2.base.ErrorModule
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider

/**
 * Base abstract class for SubscriberModule implementations that care about errors in the errorBody
 *
 * Since subscriber errors are a Throwable, not API errors, the errorBody is obtained through the
 * errorBodyDelegate outside the normal error flow.
 *
 * @see ApiError
 * @see ApiErrorProvider
 */
abstract class ErrorBodyConsumingModule<T, ErrorBody : ApiErrorProvider<out ApiError?>>(
    internal val errorBodyDelegate: () -> ErrorBody?
) : ErrorModule<T>()
