/*
 * Turns a Single into a request that can be triggered again. Each execute pushes a timestamp into
 * trigger, and initStream maps it to a run of the source on requestScheduler, reporting PENDING,
 * IN_FLIGHT, then COMPLETE or ERROR. Results, errors and states go first into the publisher
 * relays, which initPublishers forwards on publishScheduler into the relays exposed by result,
 * errors and requestState. These are BehaviorRelays, so a new subscriber gets the latest value at
 * once.
 */
package com.galrotro.android.rx;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.model.request.RequestState;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

public class RequestImpl<T> implements Request<T> {
  private final Single<T>      source;
  private final Scheduler      requestScheduler;
  private final Scheduler       publishScheduler;

  private final PublishRelay<Long>   trigger                 = PublishRelay.create();

  private final BehaviorRelay<T>          result                = BehaviorRelay.create();
  private final BehaviorRelay<T>          resultPublisher       = BehaviorRelay.create();

  private final BehaviorRelay<Throwable>  errors                = BehaviorRelay.create();
  private final BehaviorRelay<Throwable>  errorsPublisher       = BehaviorRelay.create();

  /**
   * Starts at NONE so subscribers see a state even before the first execute.
   */
  private final BehaviorRelay<RequestState>  requestState            = BehaviorRelay.create(RequestState.NONE);
  private final BehaviorRelay<RequestState>  requestStatePublisher   = BehaviorRelay.create();

  public RequestImpl(
      Single<T> source,
      Scheduler requestScheduler,
      Scheduler publishScheduler
  ) {
    this.source = source;
    this.requestScheduler = requestScheduler;
    this.publishScheduler = publishScheduler;

    initPublishers();
    initStream();
  }

  private void initPublishers() {
    requestStatePublisher
        .onBackpressureBuffer()
        .observeOn(publishScheduler)
        .subscribe(requestState);

    errorsPublisher
        .onBackpressureBuffer()
        .observeOn(publishScheduler)
        .subscribe(errors);

    resultPublisher
        .onBackpressureBuffer()
        .observeOn(publishScheduler)
        .subscribe(result);
  }

  @Override
  public void execute() {
    trigger.call(System.currentTimeMillis());
  }

  @Override
  public Observable<T> result() {
    return result.asObservable();
  }

  @Override
  public Observable<Throwable> errors() {
    return errors.asObservable();
  }

  @Override
  public Observable<RequestState> requestState() {
    return requestState.asObservable();
  }

  private void initStream() {
    // switchMap drops a run that is still in progress when execute is called again, so only the
    // latest trigger's result is published.
    trigger
        .switchMap(timestamp -> Observable
            .just(timestamp)
            .doOnNext(t -> requestStatePublisher.call(RequestState.PENDING))
            .onBackpressureLatest()
            .observeOn(requestScheduler)
            .doOnNext(t -> requestStatePublisher.call(RequestState.IN_FLIGHT))
            .flatMap(t ->  source
                .toObservable()
                .doOnNext(o -> requestStatePublisher.call(RequestState.COMPLETE))
                .doOnError(e -> {
                  requestStatePublisher.call(RequestState.ERROR);

                  errorsPublisher.call(e);
                })
                .onErrorResumeNext(Observable.<T>empty())
            )
        )
        .doOnNext(resultPublisher)
        .subscribe();
  }

  @Override
  public boolean hasResult() {
    // True once any result has reached the exposed relay, including results from earlier executes;
    // it is not reset by a new execute.
    return result.hasValue();
  }
}
