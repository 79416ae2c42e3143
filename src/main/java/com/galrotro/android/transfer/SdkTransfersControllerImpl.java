/*
 * Sends a transfer once the network reports a connection, then signals a ticket update and
 * delivers the result on the main scheduler. In send, the chain waits on connectedNetwork, then
 * issues the request on the api scheduler. It takes the transfer out of each response and calls
 * the notifier for every transfer emitted. Initialization at app start does nothing.
 */
package com.galrotro.android.transfer;

import android.app.Application;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.model.transfers.TransferRequest;

import rx.Observable;
import rx.functions.Action1;

class SdkTransfersControllerImpl implements SdkTransfersController {
  private final CoreGalroTroApi api;
  private final AuthController authController;
  private final DayOfEventUpdateNotifier ticketUpdateNotifier;
  private final NetworkStatusService networkStatus;
  private final RxSchedulerFactory rxSched;
  private final Logger logger;

  SdkTransfersControllerImpl(
      CoreGalroTroApi api,
      AuthController authController,
      DayOfEventUpdateNotifier ticketUpdateNotifier,
      NetworkStatusService networkStatus,
      RxSchedulerFactory rxSched,
      Logger logger
  ) {
    this.api = api;
    this.authController = authController;
    this.ticketUpdateNotifier = ticketUpdateNotifier;
    this.networkStatus = networkStatus;
    this.rxSched = rxSched;
    this.logger = logger;
  }

  @Override
  public Observable<Transfer> send(TransferRequest request) {
    // A request is issued for each status that networkStatus.connected() emits, so two emissions
    // mean two sendTransfer calls. The notifier runs before observeOn(main), on the thread that
    // delivers the response; only subscribers are moved to the main thread.
    return connectedNetwork()
        .flatMap(networkStatus -> api.sendTransfer(request).toObservable())
        .map(response -> response.transfer)
        .doOnNext(publishTicketUpdate())
        .observeOn(rxSched.main());
  }

  /**
   * Generic so it fits doOnNext for any element type; the emitted value is ignored and only
   * update() is called.
   */
  private <T> Action1<T> publishTicketUpdate() {
    return t -> ticketUpdateNotifier.update();
  }

  /**
   * Everything downstream of this, including the flatMap to sendTransfer, runs on the api
   * scheduler.
   */
  private Observable<NetworkStatus> connectedNetwork() {
    return networkStatus.connected().observeOn(rxSched.api());
  }

  @Override
  public void initialize(Application application) {
    // no-op
  }
}
