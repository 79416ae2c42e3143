/*
 * Feeds a data stream and a separate error stream into one Observer, allowing one subscriber at a
 * time. subscribe stores the observer and subscribes to both sources. Data and errors are
 * forwarded only while an observer is stored, and an emission that arrives with none stored tears
 * down both subscriptions. The returned CompositeSubscription includes an entry that clears the
 * observer and unsubscribes, so subscribe can be called again after that. The observer field is
 * read and written under this object's monitor.
 */
package com.galrotro.android.rx;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class MetaRxObservable<T> {
  private final Observable<T>         dataSource;
  private final Observable<Throwable> errorSource;

  private Observer<T>             observer;
  private CompositeSubscription   compositeSubscription;

  public MetaRxObservable(Observable<T> dataSource, Observable<Throwable> errorSource) {
    this.dataSource  = dataSource;
    this.errorSource = errorSource;
  }

  public Subscription subscribe(Observer<T> observer) {
    synchronized (this) {
      if (this.observer != null) {
        // A second subscriber is rejected until the first one unsubscribes.
        throw new IllegalStateException("Already subscribed to this observable");
      }

      this.observer = observer;

      Subscription subscription = Subscriptions.create(() -> {
        // unsubscribe from both
        synchronized (this) {
          this.observer = null;
        }

        unsubscribe();
      });

      Subscription dataSubscription = dataSource.subscribe(
          data -> onNextPriv(data)
      );

      Subscription errorSubscription = errorSource.subscribe(
          e -> onErrorPriv(e)
      );

      this.compositeSubscription = new CompositeSubscription(subscription, dataSubscription, errorSubscription);

      return compositeSubscription;
    }
  }

  private void onNextPriv(T data) {
    synchronized (this) {
      if (observer != null) {
        observer.onNext(data);
        return;
      }

      unsubscribe();
    }
  }

  private void onErrorPriv(Throwable e) {
    synchronized (this) {
      if (observer != null) {
        observer.onError(e);
        return;
      }

      unsubscribe();
    }
  }

  private void unsubscribe() {
    RxUtils.safeUnsubscribe(compositeSubscription);
    compositeSubscription = null;
  }
}
