package com.galrotro.android.rx;

import rx.Observable;

public final class RequestHelper {
  /**
   * Executes the request & returns a result or error observable
   */
  public static <T> Observable<T> toObservable(Request<T> request) {
    request.execute();

    // The first result or the first error wins. Either may come from an earlier execution.
    return request.result()
        .take(1).ambWith(
            request.errors()
                .take(1)
                .flatMap(Observable::error))
    ;
  }
}
