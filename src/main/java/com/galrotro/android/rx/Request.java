package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

/**
 * A request that can be triggered again and again. It exposes results, errors and state as
 * separate streams that never terminate.
 */
public interface Request<T> {
  /**
   * Trigger the request
   */
  void execute();

  /**
   * Indicates whether the request has emitted a result
   */
  boolean hasResult();

  /**
   * Returns an asynchronous stream of results.
   *
   * It is a hot stream and it will never terminate, as this allows the consumer to re-subscribe.
   * It is not guaranteed to contain the result of the current request.
   */
  Observable<T> result();

  /**
   * Returns an asynchronous stream of errors
   *
   * See {@link #result} for behaviour
   */
  Observable<Throwable> errors();

  /**
   * Returns an asynchronous stream of state changes
   *
   * See {@link #result} for behaviour
   */
  Observable<RequestState> requestState();
}
