/*
 * Reads a Request's three streams once, at construction, into public final fields, so callers can
 * use them without asking the Request again. hasResult still queries the Request on every call.
 */
package com.galrotro.android.rx;

import com.galrotro.api.model.request.RequestState;

import rx.Observable;

/**
 * This class provides a concrete reference to all functionality of a Request
 */
public class RequestHolder<T> {
  private final Request<T> request;

  public final Observable<T>             result;
  public final Observable<Throwable>     errors;
  public final Observable<RequestState>  requestState;

  public RequestHolder(Request<T> request) {
    this.request = request;

    this.result        = request.result();
    this.errors        = request.errors();
    this.requestState  = request.requestState();
  }

  public boolean hasResult() {
    return request.hasResult();
  }
}
