/*
 * Keeps a paged list of transactions: an RxGalroTroPaginator fills the TransactionsHolder, asking
 * getRequest for the next page and convertToResult to merge every response so far into one list.
 * loadMore() drives the paginator, and transactions() exposes the holder that receives the
 * results. The constructor also watches access-token updates and clears the paginator when a later
 * token is null.
 */
package com.galrotro.android.sdk.transaction;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.paginator.RxGalroTroPaginator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.model.transactions.Transaction;
import com.galrotro.api.model.transactions.TransactionsGalroTroResponse;
import com.galrotro.api.util.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;

public class TransactionsControllerImpl implements TransactionsController {

    private final NetworkStatusService networkStatusService;
    private final RxSchedulerFactory rxSchedulerFactory;
    private final CoreGalroTroApi coreGalroTroApi;

    /**
     * Initialized before the constructor body runs, so it is ready when passed to the paginator;
     * this class never reassigns it, so transactions() always returns this same holder.
     */
    private TransactionsHolder transactionsHolder = new TransactionsHolder();
    private RxGalroTroPaginator<TransactionsGalroTroResponse, List<Transaction>> paginator;

    public TransactionsControllerImpl(
        AuthController authController,
        NetworkStatusService networkStatusService,
        RxSchedulerFactory rxSchedulerFactory,
        CoreGalroTroApi coreGalroTroApi
    ) {
        this.networkStatusService = networkStatusService;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.coreGalroTroApi = coreGalroTroApi;

        this.paginator = new RxGalroTroPaginator<>(
            transactionsHolder,
            rxSchedulerFactory.api(),
            rxSchedulerFactory.main(),
            this::getRequest,
            this::convertToResult
        );

        // Clear loaded transactions when the user logs out
        authController.accessTokenUpdates()
            .subscribeOn(rxSchedulerFactory.api())
            .skip(1)
            .filter(token -> token == null)
            .subscribe(token -> paginator.clear());
    }

    @Override
    public TransactionsHolder transactions() {
        return transactionsHolder;
    }

    // Returns null when there is no further page to load
    private Single<TransactionsGalroTroResponse> getRequest(List<TransactionsGalroTroResponse> existingResponses,
                                                            List<Transaction> currentResult) {
        // The next page is derived from every response received so far; currentResult is not
        // consulted.
        Integer next = ApiUtils.getNextPageFromPaginatedResponses(existingResponses);
        if (next == null) {
            return null;
        } else {
            // Any connection-status emission triggers the request, since the status value is
            // ignored; it then asks for 10 transactions of page next. toSingle expects exactly one
            // item, so connected() must lead to a single response.
            return networkStatusService.connected()
                .observeOn(rxSchedulerFactory.api())
                .flatMap(status -> coreGalroTroApi.transactions(10, next).toObservable())
                .toSingle();
        }
    }

    private Single<List<Transaction>> convertToResult(List<TransactionsGalroTroResponse> responses) {
        // Rebuilds the full list on each call: pages of 10, 10 and 4 transactions give a new
        // 24-item list in response order.
        return Observable.from(responses)
            .<List<Transaction>>collect(
                ArrayList<Transaction>::new,
                (collectedResults, response) -> collectedResults.addAll(response.transactions)
            )
            .toSingle();
    }

    @Override
    public void loadMore() {
        // Delegates to the paginator, which learns through getRequest whether another page exists.
        paginator.loadMore();
    }
}
