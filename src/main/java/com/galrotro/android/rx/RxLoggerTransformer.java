/*
 * Transformer that logs every notification passing through a stream without changing it. Values
 * and completion are logged at verbose level, and errors at error level with the Throwable, all
 * under the given tag.
 */
package com.galrotro.android.rx;

import com.galrotro.android.contract.Logger;

import rx.Observable;
import rx.Observer;

public class RxLoggerTransformer<T> implements Observable.Transformer<T, T> {
  private final String tag;
  private final Logger logger;

  public RxLoggerTransformer(String tag, Logger logger) {
    this.tag = tag;
    this.logger = logger;
  }

  @Override
  public Observable<T> call(Observable<T> observable) {
    return observable.doOnEach(new Observer<T>() {
      @Override public void onCompleted() {
        logger.v(tag, "onCompleted()");
      }

      @Override public void onError(Throwable e) {
        logger.e(tag, "onError(e)", e);
      }

      @Override public void onNext(T t) {
        logger.v(tag, "onNext(t: " + t + ")");
      }
    });
  }
}
