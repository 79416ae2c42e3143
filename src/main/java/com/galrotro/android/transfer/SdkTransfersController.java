/*
 * Declares sending a transfer request as an Observable of the resulting Transfer, with app-start
 * initialization inherited from AppInitializable.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.api.model.transfers.Transfer;
import com.galrotro.api.model.transfers.TransferRequest;

import rx.Observable;

public interface SdkTransfersController extends AppInitializable {
  Observable<Transfer> send(TransferRequest request);
}
